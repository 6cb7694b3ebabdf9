package app.sort;

import java.util.List;

import r6.g0_2;

/**
 * A selection of tracks from one group, with hooks for playback events, speed changes and
 * per-track blacklisting.
 */
public interface TrackSelection extends Selection {

  /**
   * Declares no methods.
   */
  interface Listener {}


  /** Signals that selection should be disabled. */
  void disable();
  /** Signals that selection should be enabled. */
  void enable();

  void reset();

  /** Returns the index of the selected track within this selection. */
  int getSelectedIndex();

  /**
   * @param index The index in the selection.
   * @param blacklistDurationMs The duration for which the selected track should be blacklisted.
   * @return True if the selected track was blacklisted.
   */
  boolean blacklist(int index, long blacklistDurationMs);

  /**
   * Returns whether the format at the specified index in the selection is blacklisted.
   *
   * @param index The index in the selection.
   * @param nowMs The current time.
   */
  boolean isBlacklisted(int index, long nowMs);

  /**
   * Returns the selected format.
   */
  com.google.android.exoplayer2.n_2 getSelectedFormat();
  /** Returns the index of the selected format in the track group. */
  int getSelectedIndexInTrackGroup();
  /** Returns the selection reason. */
  int getSelectionReason();
  /** Returns optional data associated with the current selection. */
  Object getSelectionData();

  void onPlaybackChanged();

  void refresh();
  /**
   * Returns the desired size of the queue.
   *
   * @param playbackPositionUs The current playback position in microseconds.
   * @param queue The queue of buffered {@link s6.d_2}s.
   */
  int evaluateQueueSize(long playbackPositionUs, List<? extends s6.d_2> queue);

  /**
   * Updates the selected track.
   *
   * @param playbackPositionUs The current playback position in microseconds.
   * @param bufferedDurationUs The duration of media that's currently buffered, in microseconds.
   * @param queue The queue of buffered chunks.
   * @param mediaChunkIterators An array of {@link s6.e_2}s, one per track in this selection.
   */
  void updateSelectedTrack(
      long playbackPositionUs,
      long bufferedDurationUs,
      List queue,
      s6.e_2[] mediaChunkIterators);

  /**
   * A selected track.
   */
  final class SelectionEntry {
    /**
     * Track group to select tracks from.
     */
    public final g0_2 group;
    /**
     * Indices of selected track.
     */
    public final int[] tracks;
    /**
     * The type of the selected tracks.
     */
    public final int type;

    /**
     * The tracks array is stored as passed, not copied, so later changes to it show through this
     * entry.
     */
    public SelectionEntry(int type, g0_2 group, int[] tracks){
      this.group = group;
      this.tracks = tracks;
      this.type = type;
    }

    /**
     * This constructor always throws NullPointerException, so entries can only be built with the
     * three-argument constructor.
     */
    public SelectionEntry() {
      throw null;
    }
  }
  /**
   * @param speed The playback speed.
   */
  void setPlaybackSpeed(float speed);

  /**
   * Called without arguments, so implementations must work from state they already hold.
   */
  void onDiscontinuity();

}

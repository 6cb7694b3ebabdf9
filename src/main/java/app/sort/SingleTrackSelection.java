package app.sort;

import java.util.List;

import r6.g0_2;

/**
 * A {@link BaseSelection} for a group where only a single track is selected.
 */
public final class SingleTrackSelection extends BaseSelection {

  /**
   * selectionReason is not stored; getSelectionReason always returns 0.
   */
  public SingleTrackSelection(int track, int selectionReason, g0_2 group) {
    super(group, new int[] {track});
  }

  /**
   * With one track there is nothing to switch, so updates are ignored.
   */
  @Override
  public void updateSelectedTrack(
      long playbackPositionUs, long bufferedDurationUs, List queue, s6.e_2[] mediaChunkIterators) {}

  @Override
  public int getSelectedIndex() {
    // The only track is always at index 0.
    return 0;
  }

  @Override
  public int getSelectionReason() {
    return 0;
  }

  @Override
  public Object getSelectionData() {
    return null;
  }
}

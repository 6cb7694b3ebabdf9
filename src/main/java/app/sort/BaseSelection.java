/*
 * Implements the bookkeeping that every track selection shares, mapping selection indexes to group
 * indexes through tracks, while getSelectedIndex is left to subclasses and the lifecycle hooks do
 * nothing. A per-track exclusion deadline in wall-clock milliseconds sits alongside tracks:
 * blacklist pushes a deadline forward and isBlacklisted compares it with the time it is given.
 */
package app.sort;

import java.util.List;

import r6.g0_2;

/**
 * The shared part of a {@link TrackSelection}: the group, the selected tracks and the blacklist.
 */
public abstract class BaseSelection implements TrackSelection {
  protected final g0_2 group;
  protected final int[] tracks;
  private final long[] excludeUntilTimes;

  protected BaseSelection(g0_2 group, int[] tracks) {
    this.group = group;
    this.tracks = tracks;
    // Index i here belongs to tracks[i]. Every deadline starts at zero, so no track counts as
    // blacklisted for a positive nowMs.
    this.excludeUntilTimes = new long[tracks.length];
  }

  @Override
  public final g0_2 getTrackGroup() {
    return group;
  }

  @Override
  public final int length() {
    return tracks.length;
  }

  @Override
  public final int getIndexInTrackGroup(int index) {
    return tracks[index];
  }

  @Override
  public void disable() {}

  @Override
  public void enable() {}

  @Override
  public void reset() {}

  @Override
  public void onPlaybackChanged() {}

  @Override
  public void refresh() {}

  @Override
  public void setPlaybackSpeed(float speed) {}

  @Override
  public void onDiscontinuity() {}

  @Override
  public final com.google.android.exoplayer2.n_2 getSelectedFormat() {
    return group.a(getSelectedIndexInTrackGroup());
  }

  @Override
  public final int getSelectedIndexInTrackGroup() {
    // getSelectedIndex counts within the selection, and tracks turns that into an index in the
    // group.
    return tracks[getSelectedIndex()];
  }

  @Override
  public int evaluateQueueSize(long playbackPositionUs, List<? extends s6.d_2> queue) {
    return queue.size();
  }

  /** Refuses when it would leave no track usable. */
  @Override
  public boolean blacklist(int index, long blacklistDurationMs) {
    long nowMs = System.currentTimeMillis();
    boolean canBlacklist = false;
    // The loop stops at the first other track that is not blacklisted. With three tracks where
    // track 1 is excluded, blacklisting track 0 finds track 2. With a single track, the only i
    // equals index, so the call is refused.
    for (int i = 0; i < tracks.length && !canBlacklist; i++) {
      canBlacklist = i != index && !isBlacklisted(i, nowMs);
    }
    if (!canBlacklist) {
      return false;
    }
    // Math.max keeps a longer exclusion already in place. A deadline of now+5000 followed by a
    // call with 1000 stays at now+5000.
    excludeUntilTimes[index] = Math.max(excludeUntilTimes[index], nowMs + blacklistDurationMs);
    return true;
  }

  @Override
  public boolean isBlacklisted(int index, long nowMs) {
    // The comparison is strict, so a track is usable again at its exact deadline.
    return excludeUntilTimes[index] > nowMs;
  }
}

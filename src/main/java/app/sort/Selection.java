package app.sort;

import r6.g0_2;

/**
 * A selection of tracks from one track group.
 */
public interface Selection {
  /** Returns the group the tracks are selected from. */
  g0_2 getTrackGroup();

  /** Returns the number of selected tracks. */
  int length();

  /** Returns the index in the track group of the track at the given index of the selection. */
  int getIndexInTrackGroup(int index);
}

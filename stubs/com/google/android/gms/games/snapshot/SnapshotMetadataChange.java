// Stand-in for Play Games' SnapshotMetadataChange: no metadata change.
package com.google.android.gms.games.snapshot;

public class SnapshotMetadataChange {
    public static final SnapshotMetadataChange EMPTY_CHANGE = new SnapshotMetadataChange();
}

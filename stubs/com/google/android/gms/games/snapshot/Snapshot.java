// Stand-in for Play Games' Snapshot: an open saved game.
package com.google.android.gms.games.snapshot;

/**
 * A plain class; Play Games' Snapshot is an interface.
 */
public class Snapshot {
    private final SnapshotMetadata metadata;
    private final SnapshotContents contents;

    public Snapshot(SnapshotMetadata metadata, SnapshotContents contents) {
        this.metadata = metadata;
        this.contents = contents;
    }

    public SnapshotMetadata getMetadata() {
        return metadata;
    }

    public SnapshotContents getSnapshotContents() {
        return contents;
    }
}

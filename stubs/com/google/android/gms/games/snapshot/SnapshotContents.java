// Stand-in for Play Games' SnapshotContents: the bytes of an open saved game.
package com.google.android.gms.games.snapshot;

public class SnapshotContents {
    private byte[] bytes;

    public SnapshotContents(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] readFully() {
        // Never throws here, unlike Play services, whose readFully() can throw IOException.
        return bytes.clone();
    }

    /**
     * Always gives true here, though Play services' writeBytes can return false.
     */
    public boolean writeBytes(byte[] content) {
        bytes = content.clone();
        return true;
    }
}

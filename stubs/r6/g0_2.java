// Stand-in for ExoPlayer's TrackGroup (obfuscated name): c is the number of formats.
package r6;

public final class g0_2 {
    public final int c;
    private final com.google.android.exoplayer2.n_2[] formats;

    public g0_2(com.google.android.exoplayer2.n_2... formats) {
        // Accepts zero formats, unlike ExoPlayer, which rejects an empty group.
        this.formats = formats;
        this.c = formats.length;
    }

    public com.google.android.exoplayer2.n_2 a(int index) {
        return formats[index];
    }
}

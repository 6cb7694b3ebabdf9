// Stand-in for ExoPlayer's playback info (obfuscated name): f is the playback error.
package s5;

public class f0_2 {
    public final com.google.android.exoplayer2.k_2 f;

    public f0_2(com.google.android.exoplayer2.k_2 error) {
        this.f = error;
    }
}

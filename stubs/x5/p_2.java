// Stand-in for an ExoPlayer internal (obfuscated name): e is the sample rate, j the sample count.
package x5;

public class p_2 {
    public final long e;
    public final long j;

    public p_2(long sampleRate, long sampleCount) {
        this.e = sampleRate;
        this.j = sampleCount;
    }
}

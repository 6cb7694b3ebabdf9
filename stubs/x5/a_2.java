// Stand-in for an ExoPlayer internal (obfuscated name): d_2 maps a time to a position.
package x5;

public class a_2 {
    public interface d_2 {
        long a(long timeUs);
    }
}

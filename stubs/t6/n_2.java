// Stand-in for an ExoPlayer internal (obfuscated name).
package t6;

public class n_2 {
    public interface a_2 {
    }
}

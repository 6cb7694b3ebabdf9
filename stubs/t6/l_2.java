// Stand-in for an ExoPlayer internal (obfuscated name).
package t6;

public class l_2 implements n_2.a_2 {
    public void s() {
    }
}

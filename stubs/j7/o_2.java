// Stand-in for an ExoPlayer internal (obfuscated name); a_2 holds the target.
package j7;

public class o_2 {
    public static class a_2 {
        public final o_2 b;

        public a_2(o_2 target) {
            this.b = target;
        }
    }

    public void h(Exception exception) {
    }
}

// Stand-in for an ExoPlayer internal (obfuscated name): a_2 is a weighted sample, c its value.
package h7;

public final class v_2 {
    public static final class a_2 {
        public final float c;

        public a_2(float value) {
            this.c = value;
        }
    }
}

// Stand-in for ExoPlayer's Util (obfuscated name): i clamps a value.
package i7;

public final class c0 {
    public static long i(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}

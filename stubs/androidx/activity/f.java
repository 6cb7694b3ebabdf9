// Outlined helper of the app's shrinker (placed in androidx.activity by it): a StringBuilder that starts with a prefix.
package androidx.activity;

public final class f {
    public static StringBuilder i(String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        return sb;
    }
}

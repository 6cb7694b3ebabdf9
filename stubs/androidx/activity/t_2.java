// Outlined helper of the app's shrinker (placed in androidx.activity by it): appends the exception's
// message to the prefix and logs it through AMTActivity.logDebug, as BackgroundTask writes inline.
package androidx.activity;

import com.evriren.AMTActivity;

public final class t_2 {
    public static void f(Exception ex, StringBuilder sb, String tag) {
        sb.append(ex.getMessage());
        AMTActivity.logDebug(tag, sb.toString());
    }
}

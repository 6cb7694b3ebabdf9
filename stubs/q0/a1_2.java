// Stand-in for androidx.core's WindowCompat as the app's shrinker named it (API 30+ path):
// whether the window's decor fits the system windows.
package q0;

import android.view.Window;

public final class a1_2 {
    public static void a(Window window, boolean decorFitsSystemWindows) {
        // This calls the API 30 method directly, while WindowCompat also handles older versions.
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}

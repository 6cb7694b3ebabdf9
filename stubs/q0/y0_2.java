// Stand-in for androidx.core's WindowCompat as the app's shrinker named it (before API 30): the
// layout flags that let the content draw behind the system bars.
package q0;

import android.view.View;
import android.view.Window;

public final class y0_2 {
    public static void a(Window window, boolean decorFitsSystemWindows) {
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int visibility = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(decorFitsSystemWindows ? visibility & ~flags : visibility | flags);
    }
}

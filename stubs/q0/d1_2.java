// Stand-in for androidx.core's WindowInsetsControllerCompat as the app's shrinker named it: a
// hides the system bars (d) and lets a swipe show them for a while (a).
package q0;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class d1_2 {
    public final Impl a;

    public d1_2(Window window, View view) {
        // Ignores view and needs API 30, unlike androidx's older-version fallbacks.
        this.a = new Impl(window.getInsetsController());
    }

    public d1_2(WindowInsetsController controller) {
        this.a = new Impl(controller);
    }

    public static final class Impl {
        public final WindowInsetsController controller;

        public Impl(WindowInsetsController controller) {
            this.controller = controller;
        }

        public void d() {
            if (this.controller != null) {
                this.controller.hide(WindowInsets.Type.systemBars());
            }
        }

        public void a() {
            if (this.controller != null) {
                this.controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        }
    }
}

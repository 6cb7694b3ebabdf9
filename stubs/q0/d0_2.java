// Stand-in for androidx.core's ViewCompat as the app's shrinker named it: the insets controller
// of a view's window.
package q0;

import android.view.View;
import android.view.WindowInsetsController;

public final class d0_2 {
    public static final class n_2 {
        /** The insets controller of the view's window, or null when the view has none. */
        public static d1_2 b(View view) {
            WindowInsetsController controller = view.getWindowInsetsController();
            return controller != null ? new d1_2(controller) : null;
        }
    }
}

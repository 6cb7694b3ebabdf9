/*
 * Hides the soft keyboard of the window holding the given view, and does nothing when no input
 * method service is returned.
 */
package views;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Helpers for views. */
public final class ViewExtensions {
    private ViewExtensions() {}

    public static void hideSoftKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

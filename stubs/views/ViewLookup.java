// Stand-in for the view-binding runtime's child lookup (ViewBindings.findChildViewById).
package views;

import android.view.View;
import android.view.ViewGroup;

public final class ViewLookup {
    private ViewLookup() {
    }

    /** Finds the view with the id among the descendants of rootView (not rootView itself). */
    public static View findChildView(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}

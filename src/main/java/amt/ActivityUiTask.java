package amt;

import android.view.View;

import com.evriren.AMTActivity;

/**
 * UI work the engine asks for; kind 0 hides the splash screen: the "splash" view of the main
 * layout and the loading progress bar ("loadingProgress") are hidden.
 */
public final class ActivityUiTask implements Runnable {
    public final AMTActivity activity;
    public final int kind;

    public ActivityUiTask(AMTActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Skipped while shutting down, since the views may already be gone.
        if (this.kind == 0 && !this.activity.isShuttingDown()) {
            for (String name : new String[] { "splash", "loadingProgress" }) {
                // Ids are looked up by name at run time; a name not in the layout gives no view,
                // hence the null check.
                View view = this.activity.findViewById(
                        this.activity.getResources().getIdentifier(name, "id", this.activity.getPackageName()));
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }
}

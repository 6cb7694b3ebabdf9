/*
 * Runs one of two startup steps for an AMTActivity, picked by kind. Kind 0 blocks the calling
 * thread until the static AMTActivity.instance is cleared, and after 10 seconds either throws or
 * forces the old instance down. Any other kind builds the analytics tracker from the current
 * instance, inflates the main_view layout, puts a GameSurfaceView under its other children and
 * shows the package version code and name in optional text views.
 */
package amt;

import android.content.pm.PackageInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.AnalyticsCenter;
import analytics.AnalyticsModule;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

public final class ActivityStartupRunnable implements Runnable {
    public final int kind;
    public final AMTActivity owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AMTActivity activity = this.owner;
                long start = System.currentTimeMillis();
                // Wait for the previous instance to go away, forcing its destruction after 10 seconds.
                while (AMTActivity.instance != null) {
                    // Polls every 50 ms; a sleep that throws is only logged and the loop goes on,
                    // so the 10 second limit still holds.
                    try {
                        Thread.sleep(50L);
                    }
                    catch (Exception exception) {
                        androidx.activity.t_2.f(exception, new StringBuilder("Thread sleep exception: "), "AMTActivity");
                    }
                    // start is never reset, so once 10 seconds pass every further pass takes this
                    // branch; it throws unless the old instance is both shutting down and has
                    // destroyScheduled set, and otherwise returns after forcing the shutdown.
                    if (System.currentTimeMillis() - start >= 10000L) {
                        AMTActivity previous = AMTActivity.instance;
                        if (previous != null) {
                            if (!previous.isShuttingDown()) {
                                throw new RuntimeException("Attempt to start another instance without shutdown prev instance!");
                            }
                            if (!AMTActivity.instance.destroyScheduled) {
                                throw new RuntimeException("Attempt to start another instance with failed shutdown prev instance!");
                            }
                            AMTActivity.logDebug("AMTActivity", "Wait for destroying previous activty is too long, force to destroy it...");
                            AMTRoot.shutdown();
                            AMTActivity.instance.releaseResources();
                            return;
                        }
                    }
                    // The wait also ends early if this owner itself starts shutting down.
                    if (activity.isShuttingDown()) {
                        break;
                    }
                }
                return;
            }
            default: {
                AMTActivity activity = this.owner;
                AnalyticsCenter tracker = new AnalyticsCenter();
                // The tracker is attached before any step that can fail, so the activity has one
                // even if module setup throws; such an exception is only logged and layout setup
                // still runs.
                activity.tracker = tracker;
                try {
                    AMTActivity instance = AMTActivity.getInstance();
                    if (instance != null) {
                        AnalyticsModule[] modules = instance.createModules();
                        // A null module array keeps the tracker's existing modules, which are
                        // still initialised below.
                        if (modules != null) {
                            tracker.modules = modules;
                        }
                        for (AnalyticsModule module : tracker.modules) {
                            module.init();
                        }
                        tracker.services = instance.createServices();
                    }
                }
                catch (Exception exception) {
                    AMTActivity.logDebug("AnalyticsCenter", "ERROR: " + exception);
                }
                // The layout and the text views below are looked up by resource name at run time;
                // each text view is skipped when findViewById returns null.
                activity.setContentView(activity.getResources().getIdentifier("main_view", "layout", activity.getPackageName()));
                RelativeLayout relativeLayout = activity.getMainLayout();
                GameSurfaceView surfaceView = new GameSurfaceView(activity);
                // Index 0 puts the surface behind every view already in the layout, and it reuses
                // the layout's own parameters.
                relativeLayout.addView(surfaceView, 0, relativeLayout.getLayoutParams());
                activity.surfaceView = surfaceView;
                int versionCode = 0;
                try {
                    PackageInfo packageInfo = activity.getApplicationContext().getPackageManager().getPackageInfo(activity.getApplicationContext().getPackageName(), 0);
                    versionCode = packageInfo.versionCode;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    AMTActivity.logDebug("AMTActivity", "Fail to obtain Version Code, exception is " + exception.toString());
                    versionCode = 0;
                }
                // A version code of 42 shows as "r42"; 0, including the value set after a lookup
                // failure, shows nothing.
                if (versionCode > 0) {
                    TextView textView = (TextView)activity.findViewById(activity.getResources().getIdentifier("versionCode", "id", activity.getPackageName()));
                    if (textView != null) {
                        textView.setText("r" + versionCode);
                    }
                }
                String versionName = "";
                try {
                    PackageInfo packageInfo = activity.getApplicationContext().getPackageManager().getPackageInfo(activity.getApplicationContext().getPackageName(), 0);
                    versionName = packageInfo.versionName;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    AMTActivity.logDebug("AMTActivity", "Fail to obtain Version Name, exception is " + exception.toString());
                    versionName = "";
                }
                // A version name of 1.3 shows as "v1.3"; a null or empty name shows nothing.
                if (versionName != null && !versionName.isEmpty()) {
                    TextView textView = (TextView)activity.findViewById(activity.getResources().getIdentifier("versionName", "id", activity.getPackageName()));
                    if (textView != null) {
                        textView.setText("v" + versionName);
                    }
                }
                return;
            }
        }
    }

    public ActivityStartupRunnable(AMTActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

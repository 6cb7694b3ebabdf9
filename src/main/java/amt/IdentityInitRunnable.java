/*
 * Kind 0 only logs the launch step "Init Ads"; any other kind fills the launch config of the
 * current AMTActivity instance with the package name, a stored device id and the Android ID. Each
 * of the three values is read in its own try block, so one failure is logged and the others are
 * still set. Nothing happens if there is no current instance.
 */
package amt;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.evriren.AMTActivity;

import java.util.UUID;

public final class IdentityInitRunnable implements Runnable {
    public final int kind;
    public final AMTActivity owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.logLaunchStep("Init Ads");
                return;
            default: {
                // The config written is that of the static current instance, not of owner.
                AMTActivity activity = AMTActivity.getInstance();
                if (activity != null) {
                    try {
                        activity.launchConfig.packageName = activity.getApplicationContext().getPackageName();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        AMTActivity.logDebug("AMTActivity", "Fail to obtain App Bundle ID, exception is " + e.toString());
                    }
                    try {
                        SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("AMT_PREFS", Context.MODE_PRIVATE);
                        // An empty string, the default when the key is missing, marks a first
                        // launch.
                        String deviceId = preferences.getString("amt_device_udid_new", "");
                        if (deviceId.isEmpty()) {
                            // First launch: generate and persist a device id.
                            deviceId = UUID.randomUUID().toString();
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("amt_device_udid_new", deviceId);
                            editor.apply();
                            // onDeviceIdReady is called on both branches; apply writes to disk
                            // asynchronously, so the new id is in memory here but may not yet be
                            // saved.
                            AMTActivity.onDeviceIdReady();
                        } else {
                            AMTActivity.onDeviceIdReady();
                        }
                        activity.launchConfig.deviceId = deviceId;
                    }
                    catch (Exception e) {
                        androidx.activity.t_2.f(e, new StringBuilder("Fail to obtain Device Id, exception is "), "AMTActivity");
                    }
                    try {
                        // ANDROID_ID comes from the system settings and is stored next to the
                        // app's own generated id.
                        activity.launchConfig.androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                    catch (Exception e) {
                        androidx.activity.t_2.f(e, new StringBuilder("Fail to obtain Android Device Id, exception is "), "AMTActivity");
                    }
                }
                return;
            }
        }
    }

    public IdentityInitRunnable(AMTActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

/*
 * Kind 0 only logs the launch step "Init purchases"; any other kind checks the device model, loads
 * the audio system and native libraries, and on failure shows an alert on the UI thread and stops
 * the activity's start queue. Only UnsatisfiedLinkError and IOException count as load failures;
 * other errors propagate out of run.
 */
package amt;

import android.os.Build;

import alerts.AlertRunnable;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

import java.io.IOException;

import audio.AudioSystem;

public final class PurchaseInitRunnable implements Runnable {
    public final int kind;
    public final AMTActivity owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.owner.logLaunchStep("Init purchases");
                return;
            }
            default: {
                AMTActivity activity = this.owner;
                boolean success = true;
                boolean supported;
                try {
                    // The model is lowercased first, so "Remix_X86" is refused too; if reading it
                    // throws, the device counts as supported.
                    String model = Build.MODEL.toLowerCase();
                    if (model.contains("remix_x86")) {
                        activity.runOnUiThread(new AlertRunnable(1, activity, "Sorry, your device type is not supported."));
                        supported = false;
                    } else {
                        supported = true;
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    supported = true;
                }
                if (!supported) {
                    success = false;
                } else {
                    try {
                        // A null AudioSystem from createAudio is stored as is and skipped; the
                        // native libraries load either way.
                        AudioSystem libraryLoader = activity.createAudio();
                        activity.audioHolder = libraryLoader;
                        if (libraryLoader != null) {
                            libraryLoader.load();
                        }
                        activity.loadNativeLibraries();
                    }
                    catch (UnsatisfiedLinkError e) {
                        activity.runOnUiThread(new AlertRunnable(1, activity, "Application is damaged, please reinstall!"));
                        success = false;
                    }
                    catch (IOException e) {
                        activity.runOnUiThread(new AlertRunnable(1, activity, "Application could not write to file, check free space."));
                        success = false;
                    }
                    // The analytics event is sent only for load failures, not for a refused
                    // device.
                    if (!success) {
                        AMTRoot.analyticsLogEvent(0, "fail_to_load_native_code", "");
                    }
                }
                if (!success) {
                    // Stop the remaining launch steps.
                    TaskQueue startQueue = activity.startQueue;
                    // The pending loop callback is removed and running cleared before the list is
                    // emptied, so the queue runs no further task.
                    startQueue.handler.removeCallbacks(startQueue.loop);
                    startQueue.running = false;
                    startQueue.pendingTasks.clear();
                }
                return;
            }
        }
    }

    public PurchaseInitRunnable(AMTActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

/*
 * Checks the two configured paths in turn and creates missing ones with their parents; a failure
 * is only logged, and the start goes on.
 */
package amt;

import com.evriren.AMTActivity;

import java.io.File;

/** Start step: makes the data and cache folders that the launch config names. */
public final class PrepareStepRunnable implements Runnable {
    public final AMTActivity owner;
    public final int kind;

    public PrepareStepRunnable(AMTActivity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.owner.logLaunchStep("Prepare folders");
        AMTActivity.LaunchConfig config = this.owner.launchConfig;
        for (String path : new String[] {config.dataPath, config.cacheDir}) {
            // Empty paths are skipped, and an existing directory needs no mkdirs; a failure is
            // counted only when mkdirs returns false.
            if (!path.isEmpty() && !new File(path).isDirectory() && !new File(path).mkdirs()) {
                AMTActivity.logDebug("AMTActivity", "Fail to create folder " + path);
            }
        }
    }
}

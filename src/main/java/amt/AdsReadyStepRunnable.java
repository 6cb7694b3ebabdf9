/*
 * When run, logs a launch step through the manager's adSession that names how many entries
 * pendingAds holds at that moment.
 */
package amt;

/** Start step: the ad services are set up. */
public final class AdsReadyStepRunnable implements Runnable {
    public final AdServiceManager manager;
    public final int kind;

    public AdsReadyStepRunnable(AdServiceManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.manager.adSession.logLaunchStep("Ads ready: " + this.manager.pendingAds.size());
    }
}

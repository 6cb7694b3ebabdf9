/*
 * Holds one ad service type and, when run, passes it to the manager's createService;
 * PostedAdServiceStepRunnable reuses this same run.
 */
package amt;

import ads.AdServiceType;

/** Start step: creates one ad service through the manager. */
public class AdServiceStepRunnable implements Runnable {
    public final int kind;
    public final AdServiceManager manager;
    public final AdServiceType type;

    public AdServiceStepRunnable(int kind, AdServiceManager manager, AdServiceType type) {
        this.kind = kind;
        this.manager = manager;
        this.type = type;
    }

    @Override
    public final void run() {
        this.manager.createService(this.type);
    }
}

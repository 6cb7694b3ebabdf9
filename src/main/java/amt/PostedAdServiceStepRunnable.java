package amt;

import ads.AdServiceType;

/** Start step: the same step as AdServiceStepRunnable, posted instead of run async. */
public final class PostedAdServiceStepRunnable extends AdServiceStepRunnable {
    /**
     * Same fields and run as the parent; only the class differs.
     */
    public PostedAdServiceStepRunnable(int kind, AdServiceManager manager, AdServiceType type) {
        super(kind, manager, type);
    }
}

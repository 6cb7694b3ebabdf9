/*
 * When run, calls the manager's createTapjoy, so the offerwall starts as one step of the start
 * queue.
 */
package amt;

/** Start step: starts the Tapjoy offerwall. */
public final class TapjoyStepRunnable implements Runnable {
    public final AdServiceManager manager;
    public final int kind;

    public TapjoyStepRunnable(AdServiceManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.manager.createTapjoy();
    }
}

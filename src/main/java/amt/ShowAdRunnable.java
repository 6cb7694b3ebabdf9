/*
 * Holds one ad show request (type int, placement, callback id) and, when run, forwards it
 * unchanged to the engine's showAdImpl.
 */
package amt;

import com.evriren.AMTRoot;

public final class ShowAdRunnable implements Runnable {
    public final int type;
    public final String placement;
    public final long callbackId;

    @Override
    public final void run() {
        AMTRoot.showAdImpl(this.type, this.placement, this.callbackId);
    }

    public ShowAdRunnable(int type, String placement, long callbackId) {
        this.type = type;
        this.placement = placement;
        this.callbackId = callbackId;
    }
}

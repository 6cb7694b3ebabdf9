package amt;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

import gameservices.GameServicesHelper;

public final class ActivateRunnable implements Runnable {
    public final int kind;
    public final AMTActivity owner;

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 cancels background timers before telling the engine it is active again.
            case 0:
                this.owner.cancelBgTimers();
                AMTRoot.onActivate();
                return;
            // Every other kind creates a new game services helper, replacing any previous one.
            default:
                this.owner.gameServices = new GameServicesHelper(new GameServicesCallback(this.owner, 1));
                return;
        }
    }

    public ActivateRunnable(AMTActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

/*
 * Kind 0 gives the owner a new ExtraServiceHolder built with argument 0; every other kind releases
 * the owner's resources through releaseResources.
 */
package amt;

import com.evriren.AMTActivity;

import extras.ExtraServiceHolder;

public final class StartupRunnable implements Runnable {
    public final int kind;
    public final AMTActivity owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AMTActivity activity = this.owner;
                activity.extraHolder = new ExtraServiceHolder(0);
                return;
            }
        }
        this.owner.releaseResources();
    }

    public StartupRunnable(AMTActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

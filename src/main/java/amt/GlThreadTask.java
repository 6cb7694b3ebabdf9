package amt;

import com.evriren.AMTRoot;

/** Runs on the GL thread for a background timer: kind 1 lets the engine process one update. */
public final class GlThreadTask implements Runnable {
    public final Object owner;
    public final int kind;

    public GlThreadTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // owner and kind are unused; every instance runs one engine update.
        AMTRoot.process();
    }
}

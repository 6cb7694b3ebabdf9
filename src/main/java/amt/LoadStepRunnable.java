package amt;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

/** Start step, run off the main thread: loads the fonts of assets/fonts for text rendering. */
public final class LoadStepRunnable implements Runnable {
    public final AMTActivity owner;
    public final int kind;

    public LoadStepRunnable(AMTActivity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Fonts are read through the activity's AssetManager; no views are touched here.
        AMTRoot.initFonts(this.owner.getAssets());
    }
}

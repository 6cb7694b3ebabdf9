package splash;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ContentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final SplashScreenCompat owner;

    public ContentPreDrawListener(SplashScreenCompat owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        // While not ready the frame is skipped; this listener stays registered until readiness
        // holds.
        if (this.owner.readiness.isReady()) {
            return false;
        }
        // Removal happens once, on the first ready pass, so later frames are not checked.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}

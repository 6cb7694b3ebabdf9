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
        // isReady tells whether the splash must stay; while it does, the frame is skipped and this
        // listener stays registered.
        if (this.owner.readiness.isReady()) {
            return false;
        }
        // Removal happens once, on the first pass that lets the content draw, so later frames are
        // not checked.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}

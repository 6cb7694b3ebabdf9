package splash;

import android.view.View;
import android.view.ViewTreeObserver;

public final class SplashPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final SplashScreen splashScreen;

    public SplashPreDrawListener(SplashScreen splashScreen, View view) {
        this.splashScreen = splashScreen;
        this.view = view;
    }

    // Holds back drawing while the readiness keeps the splash, then unregisters itself.
    @Override
    public final boolean onPreDraw() {
        // The check is repeated on every pre-draw pass until isReady reports false.
        if (this.splashScreen.readiness.isReady()) {
            return false;
        }
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}

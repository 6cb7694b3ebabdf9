package splash;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import amt.CompositeCallback;

/**
 * The splash for API 31 and later: the platform draws the splash itself, so only the post-splash
 * theme is applied, and drawing of the content is held back while the readiness says so.
 */
public class SplashScreenCompat extends SplashScreen {
    public SplashScreenCompat(Activity activity) {
        super(activity);
    }

    @Override
    public void applySplashTheme() {
        Resources.Theme theme = this.activity.getTheme();
        // Only the post-splash theme is applied here; the platform draws the splash itself.
        this.applyPostSplashTheme(theme, new TypedValue());
    }

    @Override
    public void setReadiness(CompositeCallback compositeCallback) {
        // Stored before the listener is added, so the first pre-draw after this already finds it.
        this.readiness = compositeCallback;
        View view = this.activity.findViewById(android.R.id.content);
        // The listener is given this splash and the content view.
        view.getViewTreeObserver().addOnPreDrawListener(new ContentPreDrawListener(this, view));
    }
}

/*
 * Applies splash screen theming for an activity and decides how long its content waits to draw.
 * applySplashTheme reads the splash attributes from the activity theme and then switches to the
 * theme named by postSplashScreenTheme. setReadiness replaces the readiness source and registers a
 * SplashPreDrawListener on the content view, which holds back drawing while isReady returns true.
 */
package splash;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import com.companyname.TrenchAssault.R;
import com.yandex.mobile.ads.impl.f92;

import amt.CompositeCallback;

public class SplashScreen {
    public final Activity activity;
    public SplashReadiness readiness;

    public SplashScreen(Activity activity) {
        this.activity = activity;
        this.readiness = new f92(0);
    }

    public void applySplashTheme() {
        TypedValue outValue = new TypedValue();
        Resources.Theme theme = this.activity.getTheme();
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, outValue, true);
        // The animated icon drawable is loaded only when that attribute resolves.
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, outValue, true)) {
            theme.getDrawable(outValue.resourceId);
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, outValue, true);
        this.applyPostSplashTheme(theme, outValue);
    }

    /**
     * Replaces the readiness source and holds back drawing of the content view while it keeps the
     * splash.
     */
    public void setReadiness(CompositeCallback compositeCallback) {
        this.readiness = compositeCallback;
        View view = this.activity.findViewById(android.R.id.content);
        view.getViewTreeObserver().addOnPreDrawListener(new SplashPreDrawListener(this, view));
    }

    public final void applyPostSplashTheme(Resources.Theme theme, TypedValue typedValue) {
        // The theme switches only when the attribute resolves to a nonzero resource id; otherwise
        // the current theme stays.
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true) && typedValue.resourceId != 0) {
            this.activity.setTheme(typedValue.resourceId);
        }
    }
}

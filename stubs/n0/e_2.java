// Stand-in for androidx core-splashscreen's SplashScreen (obfuscated name) as AMTActivity calls it: a applies the splash theme, b sets what keeps the splash; both go to splash.SplashScreen.
package n0;

import android.app.Activity;

import amt.CompositeCallback;
import splash.SplashScreen;

public class e_2 {
    protected final SplashScreen impl;

    public e_2(Activity activity) {
        this(new SplashScreen(activity));
    }

    protected e_2(SplashScreen impl) {
        this.impl = impl;
    }

    public final void a() {
        impl.applySplashTheme();
    }

    public final void b(CompositeCallback readiness) {
        impl.setReadiness(readiness);
    }
}

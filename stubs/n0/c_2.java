// Stand-in for androidx core-splashscreen's API 31 splash (obfuscated name): the same calls, going to splash.SplashScreenCompat.
package n0;

import android.app.Activity;

import splash.SplashScreenCompat;

public class c_2 extends e_2 {
    public c_2(Activity activity) {
        super(new SplashScreenCompat(activity));
    }
}

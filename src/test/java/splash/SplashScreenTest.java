/*
 * Checks the splash-screen helpers on a plain activity that records the last theme passed to
 * setTheme. The first test expects two helper variants to leave the post-splash theme applied
 * after starting from the splash theme. The second gives each SplashScreen variant a readiness
 * flag, and checks that the pre-draw listener holds back drawing while the flag is true and stays
 * out of the way after the first false.
 */
package splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.companyname.TrenchAssault.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    public static class ThemedActivity extends Activity {
        /**
         * Holds the last theme id given to setTheme, so the tests can read which theme a helper
         * applied.
         */
        int appliedTheme;

        @Override
        public void setTheme(int resid) {
            appliedTheme = resid;
            super.setTheme(resid);
        }
    }

    private ThemedActivity splashActivity() {
        ThemedActivity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
        // Each activity is put on the splash theme first, so every helper starts from the same
        // theme.
        activity.setTheme(R.style.AppTheme_Splash);
        activity.setContentView(new View(activity));
        return activity;
    }

    @Test
    public void bothVariantsApplyThePostSplashTheme() {
        ThemedActivity activity = splashActivity();
        new n0.e_2(activity).a();
        // After a(), the last theme passed to setTheme must be the post-splash theme.
        assertEquals(R.style.AppTheme, activity.appliedTheme);

        ThemedActivity platformActivity = splashActivity();
        new n0.c_2(platformActivity).a();
        assertEquals(R.style.AppTheme, platformActivity.appliedTheme);
    }

    @Test
    public void contentIsHeldBackWhileTheReadinessKeepsTheSplash() {
        for (boolean compat : new boolean[] {false, true}) {
            ThemedActivity activity = splashActivity();
            // The loop runs the same checks for the plain and the compat variant, each with its
            // matching listener.
            SplashScreen splash = compat ? new SplashScreenCompat(activity) : new SplashScreen(activity);
            boolean[] keep = {true};
            View content = activity.findViewById(android.R.id.content);
            ViewTreeObserver observer = content.getViewTreeObserver();
            observer.addOnPreDrawListener(compat ? new ContentPreDrawListener((SplashScreenCompat) splash, content)
                    : new SplashPreDrawListener(splash, content));
            // The one-element array lets the lambda see the test's later writes to keep[0].
            splash.readiness = () -> keep[0];

            // dispatchOnPreDraw returns true when a listener cancels the draw, so two true results
            // mean the content stays hidden while keep is true.
            assertTrue(observer.dispatchOnPreDraw());
            assertTrue(observer.dispatchOnPreDraw());
            keep[0] = false;
            // Once readiness reports false, the listener must let the draw go ahead.
            assertFalse(observer.dispatchOnPreDraw());
            keep[0] = true;
            // The listener removed itself once the splash was released.
            assertFalse(observer.dispatchOnPreDraw());
        }
    }
}

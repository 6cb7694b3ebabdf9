/*
 * Exercises the activity that sends the user to a bank app for an OAuth code and waits for a
 * return deeplink. Each test launches it through the companion's createIntent, then drives the
 * confirmation dialog, the stored skip-dialog preference, the waiting screen shown after coming
 * back, and the deeplink delivered through onNewIntent. The preference is read through
 * OpenSbolPrefsImpl and outlives a single activity, so the second test resets it at its start and
 * end.
 */
package ru.evtatia.sdk.auth.openSbol;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.view.View;

import org.robolectric.*;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import ru.evtatia.sdk.auth.*;
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters;
import ru.evtatia.sdk.auth.openSbol.prefs.*;
import ru.evtatia.sdk.auth.ui.EmptyStateLargeView;

@RunWith(RobolectricTestRunner.class)
public class OpenSbolActivityTest {
    /**
     * The activity must pass this custom-scheme URL to the bank app as redirect_uri, and the test
     * builds the return deeplink on it.
     */
    private static final String RETURN_URL = "trenchassault://sberidauth";

    private final Context context = RuntimeEnvironment.getApplication();
    private final OpenSbolPrefs prefs = OpenSbolPrefsImpl.getOpenSbolPrefs(context);

    private ActivityController<OpenSbolActivity> launch() {
        Intent intent = OpenSbolActivity.Companion.createIntent(context, new Config(null),
                new SberOauthCodeParameters("client", "openid", "st", "nonce"), RETURN_URL, null);
        // setup moves the activity through create, start and resume; idling the main looper then
        // runs any work the activity posted during startup.
        ActivityController<OpenSbolActivity> controller = Robolectric.buildActivity(OpenSbolActivity.class, intent).setup();
        shadowMainLooper().idle();
        return controller;
    }

    private static void assertOpenedBankApp(Activity activity) {
        // getNextStartedActivity removes and returns the oldest intent the activity started, so
        // each call checks one launch of the bank app. If nothing was started it returns null, and
        // the check fails with NullPointerException.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RETURN_URL, started.getData().getQueryParameter("redirect_uri"));
    }

    /** Back from the bank app without a deeplink. */
    private static void comeBack(ActivityController<OpenSbolActivity> controller) {
        // Pausing through resuming mimics leaving for the bank app and coming back. The 300 ms
        // idle lets delayed main-looper work run before the test inspects the screen.
        controller.pause().stop().restart().start().resume();
        shadowMainLooper().idleFor(Duration.ofMillis(300));
    }

    @Test
    public void confirmOpenWaitRetryAndReturnWithDeeplink() {
        ActivityController<OpenSbolActivity> controller = launch();
        OpenSbolActivity activity = controller.get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Confirming must both open the bank app and store the choice to skip the dialog next
        // time.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowMainLooper().idle();
        assertOpenedBankApp(activity);
        assertTrue(prefs.getShouldSkipDialog());

        comeBack(controller);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_container).getVisibility());
        EmptyStateLargeView waiting = activity.findViewById(R.id.waiting);
        // The waiting screen's action button must open the bank app again, which the next check
        // consumes as the second started intent.
        waiting.getActionButton().performClick();
        assertOpenedBankApp(activity);

        Uri deeplink = Uri.parse(RETURN_URL + "?code=42");
        // A deeplink arriving through onNewIntent ends the flow. The activity must finish with
        // RESULT_OK and return that same URI as the result data.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, deeplink));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(deeplink, shadowOf(activity).getResultIntent().getData());
    }

    @Test
    public void cancelInDialogAndHomeWhileWaitingFinishCanceled() {
        // The reset is needed because the other test leaves the skip flag set, and the dialog must
        // appear here.
        prefs.reset();
        OpenSbolActivity activity = launch().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowMainLooper().idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Cancelling must not store the skip choice.
        assertFalse(prefs.getShouldSkipDialog());

        // With the preference set, the bank app opens at once without the dialog.
        prefs.setShouldSkipDialog(true);
        ActivityController<OpenSbolActivity> controller = launch();
        activity = controller.get();
        assertOpenedBankApp(activity);
        comeBack(controller);
        // Pressing the home menu item while waiting must cancel just as the dialog's negative
        // button does.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        prefs.reset();
        assertFalse(OpenSbolPrefsImpl.getOpenSbolPrefs(context).getShouldSkipDialog());
    }
}

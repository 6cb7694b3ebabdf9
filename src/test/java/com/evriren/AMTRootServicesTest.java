/*
 * Drives AMTRoot's static service entry points the way the engine calls them, and checks the
 * results in two places: the callback lines ShadowEngine records and the fields that the service
 * classes expose (backend events, crash keys, tokens). Each test runs on the activity from setUp,
 * so ShadowEngine.await sees only lines the test itself caused. Local notifications go through
 * WorkManager, whose tasks run on their own executor thread. For that reason the waits both idle
 * the main looper and sleep, in loops capped at 500 rounds. The push test switches
 * FirebaseMessaging.serviceAvailable off and turns it back on in a finally block.
 */
package com.evriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import analyticsbackend.AnalyticsBackend;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.evriren.notifications.impl.LocalNotification;
import com.facebook.FacebookSdk;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.UUID;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Issue 7: local notifications, push, analytics, crash reports and social login, called as the engine calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEngine.class)
public class AMTRootServicesTest {
    /**
     * A freshly launched activity for each test; its first 800x480 frame has already run, and its
     * startup lines have been cleared.
     */
    private AMTActivity act;

    @Before
    public void setUp() {
        act = ShadowEngine.startActivity();
    }

    @Test
    public void localNotificationIsScheduledShownOpenedAndCancelled() throws Exception {
        Context context = act.getApplicationContext();
        // WorkManager is set up by hand with a single-thread task executor, so its work
        // bookkeeping runs off the main looper; the later loops therefore also sleep instead of
        // only idling.
        WorkManager.initialize(context, new Configuration.Builder()
                .setTaskExecutor(Executors.newSingleThreadExecutor()).build());
        WorkManager work = WorkManager.getInstance(context);
        // Schedules text and title with a 90-second delay under engine tag 7; the two flags and
        // the empty string are passed as the engine passes them, and a true return means
        // scheduling succeeded.
        assertTrue(AMTRoot.scheduleLocalNotification("Base attacked!", "Trench", 90, 7, true, false, ""));
        // Every local notification request carries the tag "AMT_LOCAL_NOTIFICATION", so the single
        // entry here is the one just scheduled.
        WorkInfo info = work.getWorkInfosByTag("AMT_LOCAL_NOTIFICATION").get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, info.getState());
        // LocalNotification.scheduled pairs the engine tag with the WorkManager request id, which
        // the next assert matches against the work info.
        assertEquals(7, LocalNotification.scheduled.get(0).tag);
        assertEquals(info.getId(), LocalNotification.scheduled.get(0).id);

        // The system's job scheduler holds it for the delay, then the job service starts it and the
        // worker posts the notification.
        JobInfo job = act.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        // The bounds accept the 90000 ms delay or up to 10 s less, not only the exact value.
        assertTrue(job.getMinLatencyMillis() > 80000L && job.getMinLatencyMillis() <= 90000L);
        NotificationManager nm = act.getSystemService(NotificationManager.class);
        ((WorkManagerImpl) work).startWork(info.getId().toString());
        // At most 500 rounds of idle plus 20 ms sleep (about 10 s) until the notification manager
        // holds a notification.
        for (int i = 0; i < 500 && shadowOf(nm).size() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The notification id is the engine tag, 7.
        Notification shown = shadowOf(nm).getNotification(7);
        assertEquals("Base attacked!", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The tap intent saved in the content PendingIntent targets the running activity itself.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(act.getComponentName(), tap.getComponent());

        // The user taps it while the game runs.
        act.onNewIntent(tap);
        // The tag travels back to the engine through onNewIntent.
        assertEquals("onReceiveLocalNotification 7", ShadowEngine.await("onReceiveLocalNotification"));

        // Tags 8 and 9 both use a 5-second delay; only the first flag differs between them.
        AMTRoot.scheduleLocalNotification("a", "t", 5, 8, false, true, "");
        AMTRoot.scheduleLocalNotification("b", "t", 5, 9, false, false, "");
        // The second-to-last entry belongs to tag 8, whose request id is kept so its final state
        // can be checked after the cancel.
        UUID first = LocalNotification.scheduled.get(LocalNotification.scheduled.size() - 2).id;
        AMTRoot.cancelLocalNotification(8);
        // After tag 8 is cancelled, tag 9 is still the last entry.
        assertEquals(9, LocalNotification.scheduled.get(LocalNotification.scheduled.size() - 1).tag);
        AMTRoot.cancelAllLocalNotifications();
        assertTrue(LocalNotification.scheduled.isEmpty());
        // Cancelling everything also removes the notification already shown under tag 7.
        assertEquals(0, shadowOf(nm).size());
        // Cancellation completes on the WorkManager executor, so this waits (up to about 10 s)
        // until every tagged request reaches a finished state.
        for (int i = 0; i < 500 && !work.getWorkInfosByTag("AMT_LOCAL_NOTIFICATION").get().stream()
                .allMatch(w -> w.getState().isFinished()); i++) {
            Thread.sleep(20);
        }
        // Tag 8's request ended as CANCELLED, so it never ran.
        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfoById(first).get().getState());
        assertTrue(work.getWorkInfosByTag("AMT_LOCAL_NOTIFICATION").get().stream().allMatch(w -> w.getState().isFinished()));
    }

    @Test
    public void pushRegistrationReportsTokenOrFailure() throws Exception {
        // Callback id 5; the recorded line reads "success callbackId token".
        AMTRoot.registerForPushNotification(5L);
        // The token the engine receives must equal the one FirebaseMessaging hands out.
        String token = FirebaseMessaging.getInstance(null).blockingGetToken();
        assertEquals("onRegisterPushNotification true 5 " + token, ShadowEngine.await("onRegisterPushNotification"));
        FirebaseMessaging.serviceAvailable = false;
        try {
            AMTRoot.registerForPushNotification(6L);
            // With the service off, registration reports false with an empty token, which leaves
            // the trailing space in the expected line.
            assertEquals("onRegisterPushNotification false 6 ", ShadowEngine.await("onRegisterPushNotification"));
        } finally {
            FirebaseMessaging.serviceAvailable = true;
        }
    }

    @Test
    public void analyticsReachServiceOfKindAndConversionDataWaitsForCallback() throws Exception {
        // Backends are looked up by kind name; the first receives events, the second conversion
        // data.
        AnalyticsBackend events = AnalyticsBackend.get("FIREBASE");
        AnalyticsBackend attribution = AnalyticsBackend.get("APPSFLYER");
        // The advertising id arrives from a background lookup, so this waits up to about 10 s for
        // it.
        for (int i = 0; i < 500 && act.advertisingId == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(act.advertisingId);
        assertEquals(act.advertisingId, events.userProperties.get("advertising_id"));
        // The first argument picks the backend: 1 reaches the attribution backend and 0 the events
        // backend, as the asserts below show.
        AMTRoot.analyticsSetCustomParam(1, "level", "12");
        AMTRoot.analyticsLogEvent(0, "battle_won", "{\"map\":3}");
        AMTRoot.analyticsLogPurchase(0, "gold_pack", "EUR", 1.99, "T-1", "receipt");
        assertEquals("12", attribution.userProperties.get("level"));
        assertTrue(events.events.contains("battle_won {\"map\":3}"));
        // A purchase is logged as "purchase product price currency transaction"; the receipt does
        // not appear in the line.
        assertTrue(events.events.contains("purchase gold_pack 1.99 EUR T-1"));

        // This conversion data arrives before any callback is registered; it is held and delivered
        // once callback 9 is set, with type 1.
        attribution.receiveConversionData("{\"af_status\":\"Organic\"}");
        AMTRoot.analyticsSetConversionDataCallback(9L);
        assertEquals("onAnalyticsConversionData 1 9 {\"af_status\":\"Organic\"}", ShadowEngine.await("onAnalyticsConversionData"));
        // Data arriving after registration goes straight to the same callback id, 9.
        attribution.receiveConversionData("{\"af_status\":\"Non-organic\"}");
        assertEquals("onAnalyticsConversionData 1 9 {\"af_status\":\"Non-organic\"}", ShadowEngine.await("onAnalyticsConversionData"));
    }

    @Test
    public void crashReportsGetParamsAndMessages() {
        AMTRoot.crashlyticsSetParams("{\"player\":\"p-17\",\"build\":\"r42\"}");
        // Input that is not JSON must not throw and must not drop the keys set by the line above.
        AMTRoot.crashlyticsSetParams("not json");
        AMTRoot.crashlyticsLogMessage("entering boss level");
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        assertEquals("p-17", crashlytics.customKeys.get("player"));
        assertEquals("r42", crashlytics.customKeys.get("build"));
        assertTrue(crashlytics.logs.contains("entering boss level"));
    }

    @Test
    public void socialLoginShareAndLogoutReportWithTheirCallbackIds() throws Exception {
        // Each social call carries its own callback id (21, 22, 23), and each result line reads
        // "success callbackId data".
        AMTRoot.facebookLogin(21L);
        // Runs the login work posted to the main looper before the user's answer is simulated.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FacebookSdk.userActs(true));
        // A successful login sends the access token as the result data.
        assertEquals("onFacebookResult true 21 " + FacebookSdk.accessToken, ShadowEngine.await("onFacebookResult"));
        AMTRoot.facebookShare("https://example.org/trench", "I won!", 22L);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FacebookSdk.userActs(false));
        // A share the user declines reports false with empty data.
        assertEquals("onFacebookResult false 22 ", ShadowEngine.await("onFacebookResult"));
        AMTRoot.facebookLogout(23L);
        // Logout answers at once without user input and clears the stored token.
        assertEquals("onFacebookResult true 23 ", ShadowEngine.await("onFacebookResult"));
        assertEquals(null, FacebookSdk.accessToken);
    }
}

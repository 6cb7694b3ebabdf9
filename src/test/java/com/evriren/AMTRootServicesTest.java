package com.evriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import analyticsbackend.AnalyticsBackend;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkRequest;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;
import androidx.work.impl.utils.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.evriren.notifications.impl.LocalNotification;
import com.facebook.FacebookSdk;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Issue 7: local notifications, push, analytics, crash reports and social login, called as the engine calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEngine.class)
public class AMTRootServicesTest {
    private AMTActivity act;

    @Before
    public void setUp() {
        act = ShadowEngine.startActivity();
    }

    /** The work manager's host part: jobs and background tasks are recorded instead of run (no SQLite here). */
    static final class Jobs implements TaskExecutor {
        final List<WorkRequest> enqueued = new ArrayList<>();
        final List<Runnable> background = new ArrayList<>();
        final Handler main = new Handler(Looper.getMainLooper());
        WorkManagerImpl manager;

        public void postToMainThread(Runnable r) { main.post(r); }
        public Executor getMainThreadExecutor() { return main::post; }
        public void executeOnBackgroundThread(Runnable r) { background.add(r); }
        public SerialExecutor getBackgroundExecutor() { return new SerialExecutor(background::add); }

        static Jobs install(Context context) {
            Jobs jobs = new Jobs();
            Configuration config = new Configuration.Builder().setExecutor(Runnable::run).build();
            jobs.manager = new WorkManagerImpl(context, config, jobs) {
                @Override
                public androidx.work.Operation enqueue(List<? extends WorkRequest> requests) {
                    jobs.enqueued.addAll(requests);
                    return null;
                }
            };
            WorkManagerImpl.setDelegate(jobs.manager);
            return jobs;
        }
    }

    @Test
    public void localNotificationIsScheduledShownOpenedAndCancelled() throws Exception {
        Jobs jobs = Jobs.install(act.getApplicationContext());
        assertTrue(AMTRoot.scheduleLocalNotification("Base attacked!", "Trench", 90, 7, true, false, ""));
        WorkRequest request = jobs.enqueued.get(0);
        assertEquals(90000L, request.getWorkSpec().initialDelay);
        assertTrue(request.getTags().contains("AMT_LOCAL_NOTIFICATION"));
        assertEquals(7, LocalNotification.scheduled.get(0).tag);
        assertEquals(request.getId(), LocalNotification.scheduled.get(0).id);

        // The delay is over: the work manager runs the job's worker.
        WorkerParameters params = new WorkerParameters(request.getId(), request.getWorkSpec().input, request.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, jobs, jobs.manager.getConfiguration().getWorkerFactory(), null, null);
        ListenableWorker worker = jobs.manager.getConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(act, request.getWorkSpec().workerClassName, params);
        assertEquals(ListenableWorker.Result.success(), ((androidx.work.Worker) worker).doWork());
        NotificationManager nm = act.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(nm).getNotification(7);
        assertEquals("Base attacked!", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(act.getComponentName(), tap.getComponent());
        assertTrue(LocalNotification.scheduled.isEmpty());

        // The user taps it while the game runs.
        act.onNewIntent(tap);
        assertEquals("onReceiveLocalNotification 7", ShadowEngine.await("onReceiveLocalNotification"));

        AMTRoot.scheduleLocalNotification("a", "t", 5, 8, false, true, "");
        AMTRoot.scheduleLocalNotification("b", "t", 5, 9, false, false, "");
        AMTRoot.cancelLocalNotification(8);
        assertEquals(1, LocalNotification.scheduled.size());
        assertEquals(9, LocalNotification.scheduled.get(0).tag);
        AMTRoot.cancelAllLocalNotifications();
        assertTrue(LocalNotification.scheduled.isEmpty());
        assertEquals(0, shadowOf(nm).size());
        long cancels = jobs.background.stream().filter(r -> r instanceof CancelWorkRunnable).count();
        assertEquals(2, cancels);
    }

    @Test
    public void pushRegistrationReportsTokenOrFailure() throws Exception {
        AMTRoot.registerForPushNotification(5L);
        String token = FirebaseMessaging.getInstance(null).blockingGetToken();
        assertEquals("onRegisterPushNotification true 5 " + token, ShadowEngine.await("onRegisterPushNotification"));
        FirebaseMessaging.serviceAvailable = false;
        try {
            AMTRoot.registerForPushNotification(6L);
            assertEquals("onRegisterPushNotification false 6 ", ShadowEngine.await("onRegisterPushNotification"));
        } finally {
            FirebaseMessaging.serviceAvailable = true;
        }
    }

    @Test
    public void analyticsReachServiceOfKindAndConversionDataWaitsForCallback() throws Exception {
        AnalyticsBackend events = AnalyticsBackend.get("FIREBASE");
        AnalyticsBackend attribution = AnalyticsBackend.get("APPSFLYER");
        for (int i = 0; i < 500 && act.advertisingId == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(act.advertisingId);
        assertEquals(act.advertisingId, events.userProperties.get("advertising_id"));
        AMTRoot.analyticsSetCustomParam(1, "level", "12");
        AMTRoot.analyticsLogEvent(0, "battle_won", "{\"map\":3}");
        AMTRoot.analyticsLogPurchase(0, "gold_pack", "EUR", 1.99, "T-1", "receipt");
        assertEquals("12", attribution.userProperties.get("level"));
        assertTrue(events.events.contains("battle_won {\"map\":3}"));
        assertTrue(events.events.contains("purchase gold_pack 1.99 EUR T-1"));

        attribution.receiveConversionData("{\"af_status\":\"Organic\"}");
        AMTRoot.analyticsSetConversionDataCallback(9L);
        assertEquals("onAnalyticsConversionData 1 9 {\"af_status\":\"Organic\"}", ShadowEngine.await("onAnalyticsConversionData"));
        attribution.receiveConversionData("{\"af_status\":\"Non-organic\"}");
        assertEquals("onAnalyticsConversionData 1 9 {\"af_status\":\"Non-organic\"}", ShadowEngine.await("onAnalyticsConversionData"));
    }

    @Test
    public void crashReportsGetParamsAndMessages() {
        AMTRoot.crashlyticsSetParams("{\"player\":\"p-17\",\"build\":\"r42\"}");
        AMTRoot.crashlyticsSetParams("not json");
        AMTRoot.crashlyticsLogMessage("entering boss level");
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        assertEquals("p-17", crashlytics.customKeys.get("player"));
        assertEquals("r42", crashlytics.customKeys.get("build"));
        assertTrue(crashlytics.logs.contains("entering boss level"));
    }

    @Test
    public void socialLoginShareAndLogoutReportWithTheirCallbackIds() throws Exception {
        AMTRoot.facebookLogin(21L);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FacebookSdk.userActs(true));
        assertEquals("onFacebookResult true 21 " + FacebookSdk.accessToken, ShadowEngine.await("onFacebookResult"));
        AMTRoot.facebookShare("https://example.org/trench", "I won!", 22L);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FacebookSdk.userActs(false));
        assertEquals("onFacebookResult false 22 ", ShadowEngine.await("onFacebookResult"));
        AMTRoot.facebookLogout(23L);
        assertEquals("onFacebookResult true 23 ", ShadowEngine.await("onFacebookResult"));
        assertEquals(null, FacebookSdk.accessToken);
    }
}

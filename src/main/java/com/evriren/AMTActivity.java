/*
 * Abstract activity that hosts the native game engine. onCreate shows the splash screen, hides the
 * system bars, fills startQueue with an ordered list of startup and ad-service steps and then
 * starts its loop; startNative later builds AMTRoot, calls AMTRoot.init with the launchConfig
 * paths and screen size, and delivers queued notifications. Lifecycle callbacks are forwarded to
 * the billing, ad, extra, online and game-center services and, once mCanDispatch is set, posted as
 * engine events to the GL thread through runOnGlThread. Touches reach the GL thread as packed
 * pointer arrays. Teardown runs once through destroyImpl, and isShuttingDown gates most entry
 * points after it; subclasses supply the abstract factories and hooks.
 */
package com.evriren;

import adservices.AdServiceProvider;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.RelativeLayout;

import androidx.activity.t_2;
import androidx.appcompat.app.AppCompatActivity;

import ads.AdService;
import ads.AdServiceType;

import amt.ActivateRunnable;
import amt.ActivityStartupRunnable;
import amt.AdServiceManager;
import amt.AdServiceStepRunnable;
import amt.AdsReadyStepRunnable;
import amt.AsyncTaskStarter;
import amt.BackgroundTask;
import amt.CallbackRunnable;
import amt.CollectInfoRunnable;
import amt.CompositeCallback;
import amt.ConfigureStepRunnable;
import amt.DispatchRunnable;
import amt.EngineTextField;
import amt.EngineRenderer;
import amt.EnterBackgroundTask;
import amt.GameSurfaceView;
import amt.FinishStepRunnable;
import amt.FocusStepRunnable;
import amt.InitStepRunnable;
import amt.IdentityInitRunnable;
import amt.InputEventRunnable;
import amt.LaunchStepRunnable;
import amt.LoadStepRunnable;
import amt.MultiTask;
import amt.NativeInitRunnable;
import amt.PostedAdServiceStepRunnable;
import amt.PrepareStepRunnable;
import amt.PurchaseInitRunnable;
import amt.ReleaseRunnable;
import amt.StartupRunnable;
import amt.TapjoyStepRunnable;
import amt.TaskQueue;
import amt.ZipExtractor;

import analytics.AnalyticsCenter;
import analytics.AnalyticsModule;
import analytics.AnalyticsService;
import analytics.CrashReporter;

import audio.AudioSystem;

import billing.BillingService;
import billing.PurchaseFlow;

import com.google.android.gms.auth.api.signin.GoogleSignIn;


import extras.ExtraService;
import extras.ExtraServiceHolder;

import gamecenter.GameCenterManager;
import gamecenter.GameService;
import gamecenter.GameServiceHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;

import online.OnlineService;
import online.OnlineServiceHolder;

import org.fmod.FMOD;

import q0.a1_2;
import q0.d0_2;
import q0.d1_2;
import q0.y0_2;

import services.ServiceBundle;

import notifications.NotificationCenter;


public abstract class AMTActivity extends AppCompatActivity implements View.OnTouchListener, GameServiceHolder.Listener {
    private static final String TAG = "AMTActivity";

    /**
     * Static handle read by the static helpers; getInstance hides it while shutting down, and
     * releaseResources sets it to null as its last step, which turns later destroyImpl and
     * releaseResources calls into no-ops.
     */
    public static AMTActivity instance;
    public GameSurfaceView surfaceView;
    public AMTRoot root;

    public PurchaseFlow purchaseFlow;

    /** Objekt für Google Online Services **/
    public OnlineServiceHolder mGoogleServices;
    public NotificationCenter helperHolder;

    /**
     * Gates every lifecycle event sent to the engine (back press, pause, resume, start, stop);
     * while false, those callbacks only update the Java-side services.
     */
    public boolean mCanDispatch = false;
    public Timer mBGUpdateTimer = null;
    public Timer mBGUpdateCancelTimer = null;
    public boolean started = false;
    public boolean resumed = false;
    public boolean destroying = false;
    /**
     * Set by destroyImpl when the release task went onto the GL queue; false means
     * releaseResources ran synchronously instead.
     */
    public boolean destroyScheduled = false;
    public LaunchConfig launchConfig = new LaunchConfig();
    public AdServiceManager adsManager = null;

    /** Schnittstelle für Zusatzdienste **/
    public ExtraServiceHolder extraHolder = null;

    /** Schnittstelle für Game Center **/
    public GameServiceHolder signInHolder = null;
    public ProgressDialog progressDialog = null;
    public String advertisingId = null;

    /** Schnittstelle für Tracking **/
    public AnalyticsCenter tracker = null;

    /** Schnittstelle für FMOD-Sound (nativ) **/
    public AudioSystem audioHolder = null;
    /**
     * Ordered startup pipeline filled in onCreate; its loop starts only at the end of onCreate,
     * and destroyImpl or a failed AMTRoot.init stops it by removing the loop callback, clearing
     * running and dropping the pending tasks.
     */
    public TaskQueue startQueue = new TaskQueue();
    /**
     * Notifications received before the engine can take them; flushPendingNotifications empties
     * the list only when root exists and no shutdown is in progress, so entries wait for a later
     * flush otherwise.
     */
    public ArrayList<PendingNotification> pendingNotifications = new ArrayList<>();

    /**
     * Returns whether the message was logged, so callers can tell that debug logging is on; with
     * debug off nothing is written.
     */
    public static boolean logDebug(String tag, String message) {
        if (isDebugLogging()) {
            Log.i(tag, message);
            return true;
        }
        return false;
    }

    /**
     * The message box appears only while debug logging is on; the logDebug call is not guarded
     * here but applies the same check itself.
     */
    public static void showDebugMessage(String msg) {
        if (isDebugLogging()) {
            AMTRoot.showMessageBox("amt_Bil", msg, 0L);
        }
        logDebug("amt_Bil", msg);
    }

    /**
     * Returns null both when no activity is registered and when the registered one is shutting
     * down, so callers never receive an activity that is being torn down.
     */
    public static AMTActivity getInstance() {
        AMTActivity r = instance;
        if (r != null) {

            if (r.isShuttingDown()) {
                r = null;
            }
        }
        return r;
    }

    /**
     * With an activity registered, its (overridable) isDebugEnabled decides; without one,
     * pollDebugState has no instance to refresh and returns false.
     */
    public static boolean isDebugLogging() {
        AMTActivity x = instance;
        if (x != null) {
            return x.isDebugEnabled();
        }
        return pollDebugState();
    }

    /**
     * Falls back to unpacking the library from the installed package when System.loadLibrary can't
     * find it. Example: name "engine" on an arm64-v8a device reads the entry
     * "lib/arm64-v8a/libengine.so" from appInfo.sourceDir into the files directory and loads it
     * from there by absolute path.
     */
    public final void loadNativeLibrary(String name) throws IOException {
        try {
            System.loadLibrary(name);
        } catch (UnsatisfiedLinkError firstError) {
            final Context ctx = getApplicationContext();
            final ApplicationInfo appInfo = ctx.getApplicationInfo();
            final String libName = "lib" + name + ".so";
            final String targetDir = ctx.getFilesDir().toString();
            try {
                final String fullPath = targetDir + File.separator + libName;
                (new File(fullPath)).delete();
                ZipExtractor.extractEntry(appInfo.sourceDir, "lib/" + Build.CPU_ABI + "/" + libName, targetDir);
                System.load(fullPath);
            } catch (IOException secondError) {
                // Only an IOException from the first extraction leads to this second attempt in
                // the external cache directory; an IOException here propagates to the caller, as
                // does an UnsatisfiedLinkError from either System.load.
                final String fallbackDir = ctx.getExternalCacheDir().toString();
                final String fallbackPath = fallbackDir + File.separator + libName;
                (new File(fallbackPath)).delete();
                ZipExtractor.extractEntry(appInfo.sourceDir, "lib/" + Build.CPU_ABI + "/" + libName, fallbackDir);
                System.load(fallbackPath);
            }
        }
    }

    /**
     * Ignored once shutdown has begun. A null id is stored as an empty string, so later readers
     * never see null after this call; each pending ad service is told of the change before the id
     * is sent to analytics.
     */
    public final void onAdvertisingIdReady(String value) {
        if (isShuttingDown()) {
            return;
        }
        advertisingId = (value != null ? value : "");
        logDebug(TAG, "AdvertisingID: " + advertisingId);
        final AdServiceManager mng = adsManager;
        if (mng != null) {
            for (AdService x : mng.pendingAds) {
                x.onAdvertisingIdChanged();
            }
        }
        // Through this activity's tracker: AMTRoot.engine only exists from startNative on.
        final AnalyticsService idService = tracker != null ? tracker.getService(androidx.activity.e_2.a(0)) : null;
        if (idService != null) {
            idService.setCustomParam("advertising_id", advertisingId);
        }

        GameSurfaceView svc = surfaceView;
        if (svc != null) {
            EngineRenderer renderer = svc.renderer;
            if (renderer != null) {
                // Marks the renderer as allowed to start, so the advertising id is known before
                // anything the renderer begins once this flag is set.
                renderer.readyToStart = true;
            }
        }
        logLaunchStep("Ready to start");
    }

    /** The device id of the start queue's identity step is stored (launchConfig.deviceId). */
    public static void onDeviceIdReady() {
        logDebug(TAG, "Device id ready");
    }

    /**
     * Wraps a local notification id and tries to deliver it at once; if the engine is not up yet
     * it stays queued until a later flush such as the ones in startNative.
     */
    public final void queueLocalNotification(int id) {
        PendingNotification msg = new PendingNotification();
        msg.isLocal = true;
        msg.tag = id;
        pendingNotifications.add(msg);
        flushPendingNotifications();
    }

    /**
     * Local notifications are delivered through DispatchRunnable and push notifications through
     * CallbackRunnable, both on the GL thread and in list order; null entries are skipped.
     */
    public final void flushPendingNotifications() {
        if ((root != null) && (!isShuttingDown())) {
            for (int i = 0; i < pendingNotifications.size(); ++i) {
                final PendingNotification x = pendingNotifications.get(i);
                if (x != null) {
                    if (x.isLocal) {
                        runOnGlThread(new DispatchRunnable(x, 0));
                    } else {
                        runOnGlThread(new CallbackRunnable(x, 0));
                    }
                }
            }
            // clear all we already handled!
            pendingNotifications.clear();
        }
    }

    /**
     * Each timer is cancelled and purged separately so a failure in one still lets the other be
     * stopped; the field is nulled even when cancelling threw, which makes a second call a no-op.
     */
    public final void cancelBgTimers() {
        if (mBGUpdateTimer != null) {
            try {
                mBGUpdateTimer.cancel();
                mBGUpdateTimer.purge();
            } catch (Exception ex) {
                t_2.f(ex, new StringBuilder("Exception while cancelling mBGUpdateTimer: "), TAG);
            }
            mBGUpdateTimer = null;
        }
        if (mBGUpdateCancelTimer != null) {
            try {
                mBGUpdateCancelTimer.cancel();
                mBGUpdateCancelTimer.purge();
            } catch (Exception ex) {
                t_2.f(ex, new StringBuilder("Exception while cancelling mBGUpdateCancelTimer: "), TAG);
            }
            mBGUpdateCancelTimer = null;
        }
    }

    /**
     * The runnable is dropped rather than deferred when root is missing, shutdown has begun or no
     * surface view exists, so nothing posted here runs after destroyImpl starts.
     */
    public final void runOnGlThread(Runnable r) {
        if ((root != null) && (!isShuttingDown())) {
            GLSurfaceView view = surfaceView;
            if (view != null) {
                view.queueEvent(r);
            }
        }
    }

    /**
     * Each step is also sent as an analytics event whose name is lower-cased with spaces turned
     * into underscores, e.g. "Ready to start" becomes "launch_step_ready_to_start"; with debug on,
     * a MultiTask is posted to the UI thread as well.
     */
    public final void logLaunchStep(String step) {
        logDebug(TAG, "App launch step: " + step);
        final AnalyticsCenter trk = tracker;
        if (trk != null) {
            trk.trackEvent("launch_step_" + step.toLowerCase().replace(' ', '_'));
        }
        if (isDebugLogging()) {
            runOnUiThread(new MultiTask(0, this, step));
        }
    }

    public final void hideSystemUi() {

        final Window window = getWindow();
        // The same false flag goes to a1_2.a from API 30 on and to y0_2.a below it.
        if (Build.VERSION.SDK_INT >= 30) {
            a1_2.a(window, false);
        }
        else {
            y0_2.a(window, false);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            View view = getWindow().getDecorView();
            d1_2 backup = null;
            if (Build.VERSION.SDK_INT < 30) {
                // Activity-Fenster über die Context-Kette suchen
                Context context = view.getContext();
                while (context instanceof ContextWrapper) {
                    if (context instanceof Activity) {
                        Window activityWindow = ((Activity) context).getWindow();
                        if (activityWindow != null) {
                            backup = new d1_2(activityWindow, view);
                        }
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
            }
            else {
                // A null result here ends the method without changing the bars.
                backup = d0_2.n_2.b(view);
            }
            if (backup == null) {
                return;
            }
            backup.a.d();
            backup.a.a();
        }
        else {
            // Below API 30 the bars are hidden with window flags plus immersive-sticky system UI
            // flags, so they come back only temporarily after a swipe.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Reached from onPause when finishing and again from onDestroy; the destroying flag lets only
     * the first call run. The start queue is stopped first so no startup step can run against a
     * half-released activity.
     */
    public final void destroyImpl() {
        logDebug(TAG, "destroyImpl");
        if (instance == null) {
            return;
        }

        if (destroying) {
            return;
        }
        destroying = true;

        startQueue.handler.removeCallbacks(startQueue.loop);
        startQueue.running = false;
        startQueue.pendingTasks.clear();

        cancelBgTimers();

        // in den OpenGL-Thread verschieben
        final Runnable releaseTask = new ReleaseRunnable(1, this, this);
        destroyScheduled = false;

        GLSurfaceView target = surfaceView;

        if (target != null) {
            target.queueEvent(releaseTask);
            destroyScheduled = true;
        }
        // Without a surface view there is no GL queue, so resources are released right away on
        // this thread.
        if (!destroyScheduled) {
            releaseResources(); // asynchron nicht machbar, daher jetzt sofort machen!
        }
    }

    /**
     * Tapping outside a focused EngineTextField ends its editing. Only ACTION_UP counts, so
     * dragging out and back does nothing until release.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        View v = getCurrentFocus();
        if (v instanceof EngineTextField) {
            View focused = getCurrentFocus();
            int scrcoords[] = new int[2];
            focused.getLocationOnScreen(scrcoords);
            // Turns raw screen coordinates into the coordinate space of getLeft/getTop. Example: a
            // field with getLeft 100 shown at screen x 150, touched at raw x 160, gives x = 160 +
            // 100 - 150 = 110, which lies inside if getRight is above 110.
            float x = event.getRawX() + focused.getLeft() - scrcoords[0];
            float y = event.getRawY() + focused.getTop() - scrcoords[1];
            if (event.getAction() == MotionEvent.ACTION_UP
                    && (x < focused.getLeft() || x >= focused.getRight() || y < focused.getTop() || y > focused.getBottom())) {
                ((EngineTextField) v).setEditing(false);
            }
        }
        // The event is always passed on, so the tap still reaches its target after editing ends.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Releases in a fixed order: billing, each ad service, the root's onDestroy, the online
     * service, then the FMOD sound system if it was initialized. Each field is nulled after its
     * release, and instance is cleared last so a repeated call returns at the first check.
     */
    public final void releaseResources() {
        if (instance == null) {
            return;
        }

        {

            final PurchaseFlow p = purchaseFlow;
            if (p != null) {
                BillingService service = p.service;
                if (service != null) {
                    service.destroy();
                }
            }
        }
        purchaseFlow = null;

        final AdServiceManager mng = adsManager;
        if (mng != null) {
            for (AdService x : mng.pendingAds) {
                x.destroy();
            }
        }
        adsManager = null;
        tracker = null;
        extraHolder = null;

        final GameServiceHolder z = signInHolder;
        if (z != null) {
            @SuppressWarnings("unused")
            GameService service = z.service;
        }
        signInHolder = null;

        {
            final AMTRoot r = root;
            if (r != null) {
                r.onDestroy(this);
            }
        }
        root = null;
        {
            final OnlineServiceHolder g = mGoogleServices;
            if (g != null) {
                OnlineService x = (OnlineService) g.service;
                if (x != null) {
                    x.onDestroy();
                }
            }
        }
        mGoogleServices = null;

        {
            final AudioSystem aud = audioHolder;
            if (aud != null) {
                if (aud.initialized) {
                    // FMOD is closed only when the audio system marked itself initialized, and the
                    // flag is reset so it is never closed twice.
                    FMOD.close();
                    aud.initialized = false;
                }
            }
        }
        audioHolder = null;

        instance = null;

        Log.i(TAG, "Activity destroyed");
    }

    /**
     * Must run after launchConfig and advertisingId are filled, since both are passed to
     * AMTRoot.init exactly as they stand here. The screen size is the real display size; from API
     * 30 each axis is raised to the current window bounds, e.g. real 1080x2400 with window
     * 1080x2340 stays 1080x2400.
     */
    public final void startNative() {
        logLaunchStep("Start native");
        pollDebugState();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(screenSize);
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
            Point windowSize = new Point();
            windowSize.x = windowMetrics.getBounds().width();
            windowSize.y = windowMetrics.getBounds().height();
            screenSize.x = Math.max(screenSize.x, windowSize.x);
            screenSize.y = Math.max(screenSize.y, windowSize.y);
        }
        // root is assigned before init so the notification flushes below find it set; if init
        // fails the root stays assigned but the activity finishes.
        root = new AMTRoot(this);
        AssetManager assets = getAssets();
        final LaunchConfig config = launchConfig;
        if (!AMTRoot.init(assets, config.dataPath, config.assetPath, config.obbPath, config.cacheDir, advertisingId,
                config.language, "", metrics.density, screenSize.x, screenSize.y)) {
            // A failed init stops the start queue the same way destroyImpl does, so no later
            // startup step runs before finish takes effect.
            startQueue.handler.removeCallbacks(startQueue.loop);
            startQueue.running = false;
            startQueue.pendingTasks.clear();
            finish();
            return;
        }
        Intent intent = getIntent();
        if (intent.hasExtra("localNotificationTag")) {
            queueLocalNotification(intent.getExtras().getInt("localNotificationTag"));
        }
        // A launch intent names its push id "push_id", while onNewIntent reads
        // "remoteNotificationPushId".
        if (intent.hasExtra("push_id")) {
            String s = intent.getExtras().getString("push_id");
            PendingNotification msg = new PendingNotification();
            msg.isLocal = false;
            msg.pushId = s;
            pendingNotifications.add(msg);
            flushPendingNotifications();
        }
        // Also delivers any entries that were queued before root existed and were not already
        // delivered above.
        flushPendingNotifications();
        AMTRoot.onActivate();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every holder that exists gets the result: extra service, game center, billing, then each
        // ad service.
        final ExtraServiceHolder holder = extraHolder;
        if (holder != null) {
            ExtraService x = holder.service;
            if (x != null) {
                x.handleActivityResult();
            }
        }

        final GameServiceHolder holder2 = signInHolder;
        if (holder2 != null) {
            GameService gameSvc = holder2.service;
            if (gameSvc != null) {
                // The held GameService must be a GameCenterManager, or the cast throws.
                GameCenterManager manager = (GameCenterManager) gameSvc;
                // Request code 12014 hands the result intent to onSignInResult; 12015 to 12017
                // only clear achievementsUiOpen and, when resultCode is 10001, call
                // handleReconnectRequired.
                if (requestCode == 12014) {
                    manager.onSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
                } else if (requestCode == 12016 || requestCode == 12017 || requestCode == 12015) {
                    manager.achievementsUiOpen = false;
                    if (resultCode == 10001) {
                        manager.handleReconnectRequired();
                    }
                }
            }
        }

        {
            final PurchaseFlow p = purchaseFlow;
            if (p != null) {
                BillingService service = p.service;
                if (service != null) {
                    service.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
        // broadcast activity callback to ad handler
        final AdServiceManager mng = adsManager;
        if (mng != null) {
            for (AdService x : mng.pendingAds) {
                x.handleActivityResult();
            }
        }
    }

    /**
     * super is never called, so the system never handles back here. Before dispatch is enabled the
     * press is dropped. When billing's onBackPressed used the press up (it closed an open payment
     * confirmation page), the engine is not told either.
     */
    @Override
    public final void onBackPressed() {
        if (mCanDispatch) {
            boolean handled = false;
            final PurchaseFlow p = purchaseFlow;
            if (p != null) {
                BillingService service = p.service;
                if (service != null) {
                    handled = service.onBackPressed();
                }
            }
            if (!handled) {
                // Posted through runOnGlThread, so a press during shutdown or before the surface
                // view exists is lost.
                runOnGlThread(AMTRoot::onBackBtnPressed);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "Activity created");

        // first check for splash screen!
        n0.e_2 splashScreen;
        if (Build.VERSION.SDK_INT >= 31) {
            splashScreen = new n0.c_2(this);
        }
        else {
            splashScreen = new n0.e_2(this);
        }
        splashScreen.a();
        splashScreen.b(new CompositeCallback(this));
        try {
            reportFullyDrawn();
        }
        catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
        hideSystemUi();

        // Only when a static instance is already set at creation is an extra
        // ActivityStartupRunnable with mode 0 queued ahead of the normal pipeline, through
        // AsyncTaskStarter with the value 100.
        if (instance != null) {
            startQueue.enqueue(new AsyncTaskStarter(startQueue, new ActivityStartupRunnable(this, 0)), 100L, false);
        }

        // Steps run in the order added; post and enqueue both append, and the wrapped ones go
        // through AsyncTaskStarter with the given value and the false flag. The loop only starts
        // at the end of onCreate, so none of them runs before onCreate returns.
        startQueue.post(new BackgroundTask(this, 1));
        startQueue.enqueue(new LaunchStepRunnable(this, 1), 1L, false);
        startQueue.enqueue(new ActivateRunnable(this, 1), 30L, false);
        startQueue.post(new ActivityStartupRunnable(this, 1));
        startQueue.post(new NativeInitRunnable(this, 1));
        startQueue.post(new PurchaseInitRunnable(this, 1));
        startQueue.post(new CollectInfoRunnable(this, 1));
        startQueue.enqueue(new AsyncTaskStarter(startQueue, new IdentityInitRunnable(this, 1)), 0L, false);
        startQueue.post(new ConfigureStepRunnable(this, 2));
        startQueue.enqueue(new AsyncTaskStarter(startQueue, new NativeInitRunnable(this, 0)), 0L, false);
        startQueue.post(new PurchaseInitRunnable(this, 0));
        startQueue.enqueue(new CollectInfoRunnable(this, 0), 30L, false);
        startQueue.post(new IdentityInitRunnable(this, 0));

        // Ad initialization
        adsManager = new AdServiceManager();
        TaskQueue queue = startQueue;
        final AdServiceType asUnity = AdServiceType.asUnity;
        final AdServiceManager mng = adsManager;

        // A manager may be set up once; a listener already present means a second initialization
        // and throws.
        if (mng.listener != null) {
            throw new RuntimeException("Attempt to second initialization!");
        }
        mng.listener = createBridge();
        mng.adSession = this;

        // When createBridge returns null no ad step is queued at all and the manager keeps a null
        // listener. Otherwise Unity's step is queued through AsyncTaskStarter, the other four
        // services through PostedAdServiceStepRunnable in the listed order, followed by the Tapjoy
        // and ads-ready steps.
        if (mng.listener != null) {
            // Construct and enqueue tasks:
            AdServiceType testAdTypes[] = {asUnity, AdServiceType.asAdMob, AdServiceType.asTapligh, AdServiceType.asFacebook, AdServiceType.asAppLovin};
            for (AdServiceType adType : testAdTypes) {
                if (adType == asUnity) {
                    queue.enqueue(new AsyncTaskStarter(queue, new AdServiceStepRunnable(2, mng, adType)), 0L, false);
                }
                else {
                    queue.post(new PostedAdServiceStepRunnable(1, mng, adType));
                }
            }
            queue.post(new TapjoyStepRunnable(mng, 1));
            queue.post(new AdsReadyStepRunnable(mng, 1));
        }

        startQueue.post(new ConfigureStepRunnable(this, 1));
        startQueue.post(new StartupRunnable(this, 0));
        startQueue.post(new DispatchRunnable(this, 1));
        startQueue.post(new InitStepRunnable(this, 0));
        startQueue.post(new PrepareStepRunnable(this, 0));
        startQueue.enqueue(new AsyncTaskStarter(startQueue, new LoadStepRunnable(this, 0)), 0L, false);
        startQueue.post(new FinishStepRunnable(this, 0));
        startQueue.post(new FocusStepRunnable(this, 1));

        // Starting twice throws, so running must be false here; destroyImpl and a failed init both
        // reset it. The loop is posted on the queue's handler with the value 50.
        if (startQueue.running) {
            throw new RuntimeException("Attempt to run start task queue again!");
        }
        startQueue.running = true;
        startQueue.handler.postDelayed(startQueue.loop, 50L);
    }

    /** Beim Verlassen der Applikation. **/
    @Override
    public final void onDestroy() {
        logDebug(TAG, "OnDestroy");
        // Cleanup starts before super.onDestroy; when onPause already ran destroyImpl for a
        // finishing activity, this call returns at the destroying check.
        destroyImpl();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        {
            // forward to purchase flow
            final PurchaseFlow p = purchaseFlow;
            if (p != null) {
                BillingService service = p.service;
                if (service != null) {
                    // Each new intent restarts the billing connection before any notification
                    // extras are handled.
                    service.startConnection();
                }
            }
        }

        // A push notification is queued before a local one when an intent carries both, and each
        // is flushed as soon as it is added.
        if (intent.hasExtra("remoteNotificationPushId")) {
            String s = intent.getExtras().getString("remoteNotificationPushId");

            PendingNotification msg = new PendingNotification();
            msg.isLocal = false;
            msg.pushId = s;
            pendingNotifications.add(msg);
            flushPendingNotifications();
        }

        // do we have a local notification?
        if (intent.hasExtra("localNotificationTag")) {
            queueLocalNotification(intent.getExtras().getInt("localNotificationTag"));
        }
    }

    /** Verlassen in den Hintergrund. **/
    @Override
    public final void onPause() {
        logDebug(TAG, "OnPause");
        resumed = false;
        super.onPause();
        {
            GLSurfaceView view = surfaceView;
            if (view != null) {
                // Rendering switches to on-demand while paused, and back to continuous in
                // onResume.
                view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            }
        }
        {
            final AnalyticsCenter trk = tracker;
            if (trk != null) {
                AnalyticsModule[] cmps = trk.modules;
                for (AnalyticsModule x : cmps) {
                    x.getClass();
                }
            }
        }
        {
            // ad-hoc pause
            final AdServiceManager mng = adsManager;
            if (mng != null) {
                for (AdService x : mng.pendingAds) {
                    x.pause();
                }
            }
        }
        {
            final ExtraServiceHolder holder = extraHolder;
            if (holder != null) {
                ExtraService x = holder.service;
                if (x != null) {
                    x.onPause();
                }
            }
        }
        // A finishing activity starts teardown here and returns, so the engine gets no background
        // task once release is under way.
        if (isFinishing()) {
            destroyImpl();
            return;
        }
        if (mCanDispatch) {
            // Only for a pause that does not end the activity is the engine told to go to the
            // background, and only once dispatch is enabled.
            runOnGlThread(new BackgroundTask(this, 0));
        }

    }

    @Override
    public final void onResume() {
        logDebug(TAG, "OnResume");
        resumed = true;
        {
            GLSurfaceView view = surfaceView;
            if (view != null) {
                view.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
                // Skips 10 frames after resuming, counted by GameSurfaceView.
                surfaceView.setFramesToSkip(10);
            }
        }
        super.onResume();
        // On Huawei devices the system bars are hidden again on every resume; elsewhere hiding
        // happens only in onCreate.
        if (Build.MANUFACTURER.toLowerCase().equals("huawei")) {
            hideSystemUi();
        }

        {
            final AnalyticsCenter trk = tracker;
            if (trk != null) {
                AnalyticsModule[] cmps = trk.modules;
                for (AnalyticsModule x : cmps) {
                    x.getClass();
                }
            }
        }
        {
            final PurchaseFlow p = purchaseFlow;
            if (p != null) {
                BillingService service = p.service;
                if (service != null) {
                    service.onResume();
                }
            }
        }
        {
            final ExtraServiceHolder holder = extraHolder;
            if (holder != null) {
                ExtraService x = holder.service;
                if (x != null) {
                    x.onResume();
                }
            }
        }

        {
            final GameServiceHolder holder = signInHolder;
            if (holder != null) {
                GameService gameServ = holder.service;
                if (gameServ != null) {
                    GameCenterManager manager = (GameCenterManager) gameServ;
                    // Each resume rechecks Play services; the error dialog shows only after a silent
                    // (automatic) sign-in.
                    manager.checkPlayServices(manager.silentSignIn);
                }
            }
        }
        {
            // ad-hoc resume
            final AdServiceManager mng = adsManager;
            if (mng != null) {
                for (AdService x : mng.pendingAds) {
                    x.resume();
                }
            }
        }
        // Counterpart of the BackgroundTask posted in onPause; sent only once dispatch is enabled.
        if (mCanDispatch) {
            runOnGlThread(new ActivateRunnable(this, 0));
        }
    }

    @Override
    public final void onStart() {
        logDebug(TAG, "OnStart");
        started = true;
        {
            final OnlineServiceHolder holder = mGoogleServices;
            if (holder != null) {
                OnlineService x = (OnlineService) holder.service;
                if (x != null) {
                    // The online service is started before super.onStart, billing and extra after
                    // it.
                    x.onStart();
                }
            }
        }

        super.onStart();
        if (mCanDispatch) {
            // The engine's foreground call is queued before billing and the extra service get
            // onStart.
            runOnGlThread(AMTRoot::onResumeForeground);
        }
        {
            final PurchaseFlow p = purchaseFlow;
            if (p != null) {
                BillingService service = p.service;
                if (service != null) {
                    service.onStart();
                }
            }
        }
        {
            final ExtraServiceHolder holder = extraHolder;
            if (holder != null) {
                ExtraService x = holder.service;
                if (x != null) {
                    x.onStart();
                }
            }
        }
    }

    @Override
    public void onStop() {
        logDebug(TAG, "OnStop");
        started = false;
        {
            final PurchaseFlow p = purchaseFlow;
            if (p != null) {
                BillingService service = p.service;
                if (service != null) {
                    service.onStop();
                }
            }
        }
        {
            final OnlineServiceHolder holder = mGoogleServices;
            if (holder != null) {
                OnlineService x = (OnlineService) holder.service;
                if (x != null) {
                    x.onStop();
                }
            }
        }
        if (mCanDispatch) {
            // The engine's background event is queued before super.onStop; the extra service is
            // stopped after it.
            runOnGlThread(new EnterBackgroundTask(0));
        }
        super.onStop();

        {
            final ExtraServiceHolder holder = extraHolder;
            if (holder != null) {
                ExtraService x = holder.service;
                if (x != null) {
                    x.onStop();
                }
            }
        }
    }

    /**
     * Fängt Berührungen ab und reicht sie an den OpenGL-Thread weiter.
     * Es werden bis zu 4 Pointer mit je x/y übertragen.
     **/
    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        // Returns false (not consumed) while shutting down, without a surface view, or while the
        // renderer's inputLockCount is above zero.
        if (isShuttingDown()) {
            return false;
        }
        final GameSurfaceView svc = surfaceView;
        if (svc == null) {
            return false;
        }
        final EngineRenderer renderer = svc.renderer;
        if (renderer != null && renderer.inputLockCount > 0) {
            return false;
        }
        // changed holds x,y at slots id*2 and id*2+1 for the pointers this event touched, with -1
        // meaning untouched. Example: a second finger with id 1 landing at (200, 300) gives [-1,
        // -1, 200, 300, -1, -1, -1, -1] and touchType 0.
        float[] changed = {-1.0F, -1.0F, -1.0F, -1.0F, -1.0F, -1.0F, -1.0F, -1.0F};
        int touchType = -1;
        int releasedId = -1;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                int index = e.getActionIndex();
                int pointerId = e.getPointerId(index);
                // Pointer ids of 4 and above are still tracked in the pointer map but never reach
                // either array.
                if (pointerId < 4) {
                    changed[pointerId * 2] = e.getX(index);
                    changed[pointerId * 2 + 1] = e.getY(index);
                }
                PointF pos = new PointF();
                pos.x = e.getX(index);
                pos.y = e.getY(index);
                svc.pointers.put(pointerId, pos);
                touchType = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int pointerCount = e.getPointerCount();
                for (int i = 0; i < pointerCount; i++) {
                    int pointerId = e.getPointerId(i);
                    if (pointerId < 4) {
                        // Only pointers already in the map have their stored position moved; the
                        // changed slots are filled for every id below 4 either way.
                        PointF pos = svc.pointers.get(pointerId);
                        if (pos != null) {
                            pos.x = e.getX(i);
                            pos.y = e.getY(i);
                        }
                        changed[pointerId * 2] = e.getX(i);
                        changed[pointerId * 2 + 1] = e.getY(i);
                    }
                }
                touchType = 1;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP: {
                int index = e.getActionIndex();
                releasedId = e.getPointerId(index);
                if (releasedId < 4) {
                    changed[releasedId * 2] = e.getX(index);
                    changed[releasedId * 2 + 1] = e.getY(index);
                }
                // The released pointer's position is updated but not yet removed, so the snapshot
                // below still includes it at its final spot.
                PointF pos = svc.pointers.get(releasedId);
                if (pos != null) {
                    pos.x = e.getX(index);
                    pos.y = e.getY(index);
                }
                touchType = 2;
                break;
            }
            default:
                break;
        }
        // Only down, move and up or cancel events reach the engine; other actions change nothing
        // in the pointer map.
        if (touchType >= 0) {
            float[] current = {-1.0F, -1.0F, -1.0F, -1.0F, -1.0F, -1.0F, -1.0F, -1.0F};
            // Slot i is filled from pointer id i, for the ids 0 to 3 still held.
            for (int i = 0; i < 4; i++) {
                PointF pos = svc.pointers.get(i);
                if (pos != null) {
                    current[i * 2] = pos.x;
                    current[i * 2 + 1] = pos.y;
                }
            }
            // Touch type is 0 for down, 1 for move, 2 for up or cancel; current is the full
            // snapshot of held pointers with ids 0 to 3.
            svc.queueEvent(new InputEventRunnable(changed, current, touchType));
        }
        if (releasedId >= 0) {
            // Removal comes after queueing, which keeps the released pointer in this event's
            // current array.
            svc.pointers.remove(releasedId);
        }
        // A cancelled gesture ends every pointer, not only the one at the action index.
        if (e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            svc.pointers.clear();
        }
        return true;
    }

    /**
     * Lets a registered instance refresh its debug state; returns false in every case.
     */
    public static boolean pollDebugState() {
        AMTActivity x = instance;
        if (x != null) {
            x.updateDebugState();
        }
        return false;
    }

    public abstract void loadNativeLibraries() throws IOException;

    @Override
    public final void finish() {
        super.finish();
    }

    public abstract AdServiceProvider createBridge();

    public abstract AnalyticsModule[] createModules();

    public abstract ServiceBundle createServices();

    public abstract void updateDebugState();

    public abstract void prepareEngine();

    public abstract AudioSystem createAudio();

    public abstract void prepareLaunch();

    public abstract GameCenterManager createSignIn();

    /**
     * The default refreshes the debug state and reports false; subclasses may override it to turn
     * debug logging on.
     */
    public boolean isDebugEnabled() {
        updateDebugState();
        return false;
    }

    public final RelativeLayout getMainLayout() {
        // The layout id is looked up by the name "mainLayout" at run time; the cast fails if the
        // view with that id is not a RelativeLayout.
        int id = getResources().getIdentifier("mainLayout", "id", getPackageName());
        return (RelativeLayout) findViewById(id);
    }

    public abstract BillingService createBillingService(BillingService.Provider provider);

    public abstract CrashReporter createAnalytics();

    /**
     * True from the first destroyImpl call on, or as soon as finish has been requested, even
     * before destroyImpl runs.
     */
    public final boolean isShuttingDown() {
        return destroying || isFinishing();
    }

    /**
     * isLocal decides which field is used: tag for local notifications (sent through
     * DispatchRunnable), pushId for push ones (sent through CallbackRunnable).
     */
    public static final class PendingNotification {
        public boolean isLocal = false;
        public int tag = 0;     // lokale Notification
        public String pushId = ""; // Push-Message ID
    }

    public static final class LaunchConfig {
        public String packageName;
        public String cacheDir;
        public String language;
        public String dataPath;
        public String assetPath;
        public String obbPath;
        public String deviceId;
        public String androidId;

        /**
         * Every field starts as an empty string, so startNative never hands AMTRoot.init a null
         * path or language even when none was assigned.
         */
        public LaunchConfig() {
            packageName = "";
            cacheDir = "";
            language = "";
            dataPath = "";
            assetPath = "";
            obbPath = "";
            deviceId = "";
            androidId = "";
        }
    }
}

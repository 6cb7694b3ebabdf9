package com.companyname.TrenchAssault;

import adservices.AdServiceProvider;

import analytics.AnalyticsModule;
import analytics.AnalyticsService;
import analytics.CrashReporter;

import audio.AudioSystem;

import billing.BillingService;
import billing.GoogleBillingManager;
import billing.YooKassaBilling;

import com.evriren.AMTActivity;

import crashreport.CrashlyticsReporter;

import gamecenter.GameCenterManager;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import services.ServiceBundle;

/**
 * The launcher activity: gives the engine shell the game's own services, and the engine's native
 * library.
 */
public class MainActivity extends AMTActivity {
    /**
     * Empty until createModules runs. createServices passes whatever this holds when it is called.
     */
    private AnalyticsService[] analyticsServices = new AnalyticsService[0];

    @Override
    public void loadNativeLibraries() throws IOException {
        loadNativeLibrary("engine");
    }

    @Override
    public AdServiceProvider createBridge() {
        return new AdServiceProvider();
    }

    /** Firebase and AppsFlyer: started as modules, then registered as the tracker's services. */
    @Override
    public AnalyticsModule[] createModules() {
        // The same objects serve as modules and as services, so each one is created only once.
        analyticsServices = new AnalyticsService[] {
                new AnalyticsService(AnalyticsService.Kind.FIREBASE), new AnalyticsService(AnalyticsService.Kind.APPSFLYER) };
        return analyticsServices;
    }

    @Override
    public ServiceBundle createServices() {
        return new ServiceBundle(analyticsServices);
    }

    /** A release build has no debug state to refresh. */
    @Override
    public void updateDebugState() {
    }

    /** Keep-screen-on is the engine's, through AMTRoot.deviceBGModeEnable. */
    @Override
    public void prepareEngine() {
    }

    @Override
    public AudioSystem createAudio() {
        return new AudioSystem(this);
    }

    /** The engine's folders and language, as AMTRoot.init receives them. */
    @Override
    public void prepareLaunch() {
        launchConfig.packageName = getPackageName();
        launchConfig.dataPath = getFilesDir().getAbsolutePath();
        launchConfig.cacheDir = getCacheDir().getAbsolutePath();
        final File external = getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files folder is used instead.
        launchConfig.assetPath = (external != null ? external : getFilesDir()).getAbsolutePath();
        final File obb = getObbDir();
        // getObbDir can also return null; the files folder is used in that case too.
        launchConfig.obbPath = (obb != null ? obb : getFilesDir()).getAbsolutePath();
        // Only the language code, such as "en", without any country part.
        launchConfig.language = Locale.getDefault().getLanguage();
    }

    @Override
    public GameCenterManager createSignIn() {
        return new GameCenterManager();
    }

    /** Google Play billing by default, YooKassa when the engine asks for it; none for others. */
    @Override
    public BillingService createBillingService(BillingService.Provider provider) {
        switch (provider) {
            case DEFAULT:
                return new GoogleBillingManager();
            case YOOKASSA:
                return new YooKassaBilling();
            default:
                // Other providers get no billing service, so callers must handle null.
                return null;
        }
    }

    @Override
    public CrashReporter createAnalytics() {
        return new CrashlyticsReporter();
    }
}

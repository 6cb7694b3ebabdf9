package androidx.appcompat.widget;

import amt.AdServiceManager;

/** Start step of the app (its shrinker placed it here): the ad services are set up. */
public final class s1_2 implements Runnable {
    public final AdServiceManager a;
    public final int b;

    public s1_2(AdServiceManager manager, int kind) {
        this.a = manager;
        this.b = kind;
    }

    @Override
    public final void run() {
        this.a.adSession.logLaunchStep("Ads ready: " + this.a.pendingAds.size());
    }
}

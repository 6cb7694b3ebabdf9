package androidx.appcompat.widget;

import amt.AdServiceManager;

/** Start step of the app (its shrinker placed it here): starts the Tapjoy offerwall. */
public final class r1_2 implements Runnable {
    public final AdServiceManager a;
    public final int b;

    public r1_2(AdServiceManager manager, int kind) {
        this.a = manager;
        this.b = kind;
    }

    @Override
    public final void run() {
        this.a.createTapjoy();
    }
}

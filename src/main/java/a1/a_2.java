package a1;

import ads.AdServiceType;

import amt.AdServiceManager;

/** Start step of the app (its shrinker named it): creates one ad service through the manager. */
public class a_2 implements Runnable {
    public final int a;
    public final AdServiceManager b;
    public final AdServiceType c;

    public a_2(int kind, AdServiceManager manager, AdServiceType type) {
        this.a = kind;
        this.b = manager;
        this.c = type;
    }

    @Override
    public final void run() {
        this.b.createService(this.c);
    }
}

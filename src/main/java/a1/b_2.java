package a1;

import ads.AdServiceType;

import amt.AdServiceManager;

/** Start step of the app (its shrinker named it): the same step as a_2, posted instead of run async. */
public final class b_2 extends a_2 {
    public b_2(int kind, AdServiceManager manager, AdServiceType type) {
        super(kind, manager, type);
    }
}

// Outlined lambda of the app's shrinker (placed in androidx.activity by it): kind 2 ends
// GoogleBillingManager's session once the subscription details have been merged.
package androidx.activity;

import billing.GoogleBillingManager;

public final class i_2 implements Runnable {
    public final Object target;
    public final int kind;

    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((GoogleBillingManager) target).completeSession();
    }
}

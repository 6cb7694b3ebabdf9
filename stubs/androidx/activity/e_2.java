// Outlined helper of the app's shrinker (placed in androidx.activity by it): the analytics service
// kind for the engine's int.
package androidx.activity;

import analytics.AnalyticsService;

public final class e_2 {
    public static AnalyticsService.Kind a(int type) {
        AnalyticsService.Kind[] kinds = AnalyticsService.Kind.values();
        return type >= 0 && type < kinds.length ? kinds[type] : null;
    }
}

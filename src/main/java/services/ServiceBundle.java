package services;

import analytics.AnalyticsService;

import java.util.EnumMap;
import java.util.Map;

/**
 * The analytics services the activity registers at start, one per kind.
 */
public final class ServiceBundle {
	public final Map<AnalyticsService.Kind, AnalyticsService> services = new EnumMap<>(AnalyticsService.Kind.class);

	public ServiceBundle(final AnalyticsService... list) {
		for (final AnalyticsService service : list) {
			// Keyed by kind: a later service of the same kind replaces an earlier one.
			services.put(service.kind, service);
		}
	}
}

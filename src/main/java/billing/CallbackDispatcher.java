/*
 * Adapts several callback interfaces onto one object, with kind and target deciding what each call
 * does. Loaded products are copied into a YooKassaBilling target before its session is finished,
 * listener and banner callbacks branch on kind, and the provider callback registers an analytics
 * connector listener and installs a new receiver and logger into the proxy target. Each kind must
 * be paired with a target of the type its branch casts to, or the cast throws ClassCastException.
 */
package billing;

import android.util.Log;

import com.google.android.exoplayer2.w_2;
import com.google.android.play.core.assetpacks.z_2;
import com.my.target.InstreamResearch;
import com.my.target.b5_2;
import com.my.target.e6_2;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.s2_2;
import com.my.target.u0_2;
import com.my.target.u2_2;
import com.my.target.y5_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ma.b_2;

// One shared callback class; "kind" selects which target a given instance serves.
public final class CallbackDispatcher implements
		YooKassaBilling.ProductInfoCallback,
		listener.ListenerSet.Event,
		ma.a_2.a_3,
		s2_2.b_2,
		u0_2.a_2,
		com.my.target.q.a_2,
		com.my.target.k_2.b_2
{
	public final int kind;
	public final Object target;

	public CallbackDispatcher(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Each entry is appended at the same index in four lists, so index i in every list describes
	 * one product; the order follows HashMap iteration. An empty map adds nothing but still
	 * finishes the session.
	 */
	@Override
	public void onProductsLoaded(HashMap<String, YooKassaBilling.ProductInfo> items) {
		YooKassaBilling billing = (YooKassaBilling) target;
		for (Map.Entry<String, YooKassaBilling.ProductInfo> entry : items.entrySet()) {
			String productId = entry.getKey();
			YooKassaBilling.ProductInfo info = entry.getValue();
			billing.productInfoCache.put(productId, info);
			billing.productIds.add(productId);
			billing.productTitles.add(info.title);
			// A price of 150 becomes the text "150" followed by a space and a fixed suffix.
			billing.productDescriptions.add(info.price.toString() + " \u0420\u0443\u0431");
			billing.productAvailability.add(Boolean.FALSE);
		}
		billing.finishSession();
	}

	@Override
	public void invoke(Object listener) {
		// Kind 1 passes target to the listener as device info; any other kind calls
		// onSeekProcessed and ignores target.
		switch (kind) {
			case 1:
				((w_2.c_2) listener).onDeviceInfoChanged((com.google.android.exoplayer2.i_2) target);
				return;
			default:
				((t5.b_2) listener).onSeekProcessed();
				return;
		}
	}

	@Override
	public void a() {
		((e6_2) target).b();
	}

	@Override
	public void a(com.my.target.n_2 banner, String reason) {
		switch (kind) {
			case 4:
				InstreamResearch.a((InstreamResearch) target, (u2_2) banner, reason);
				break;
			default:
				NativeBannerAd.a((NativeBannerAd) target, (y5_2) banner, reason);
				break;
		}
	}

	@Override
	public void b(b_2 provider) {
		o9.a_2 proxy = (o9.a_2) target;
		z_2 logger = z_2.d;
		logger.c("AnalyticsConnector now available.");
		l9.a_2 connector = (l9.a_2) provider.get();
		u2.a_2 eventLogger = new u2.a_2(connector);
		o9.b_2 connectorListener = new o9.b_2();
		// The "clx" origin is tried first, and "crash" only when that returns null; null from both
		// means no listener was registered.
		l9.b_2 handle = connector.b("clx", connectorListener);
		if (handle == null) {
			if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
				Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
						null);
			}
			handle = connector.b("crash", connectorListener);
			if (handle != null) {
				Log.w("FirebaseCrashlytics",
						"A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
						null);
			}
		}
		if (handle != null) {
			logger.c("Registered Firebase Analytics listener.");
			q9.d_2 breadcrumbReceiver = new q9.d_2();
			q9.c_2 blockingLogger = new q9.c_2(eventLogger, TimeUnit.MILLISECONDS);
			// Copying proxy.c and assigning the four fields under the proxy's lock lets code that
			// also locks on proxy see either the old pair or the new receiver with all handlers
			// copied.
			synchronized (proxy) {
				for (r9.a_2 breadcrumbHandler : proxy.c) {
					breadcrumbReceiver.a(breadcrumbHandler);
				}
				connectorListener.b = breadcrumbReceiver;
				connectorListener.a = blockingLogger;
				proxy.b = breadcrumbReceiver;
				proxy.a = blockingLogger;
			}
		} else {
			logger.f("Could not register Firebase Analytics listener; a listener is already registered.", null);
		}
	}

	@Override
	public void d() {
		((b5_2.e_2) target).a();
	}
}

// Stand-in for the analytics SDKs' back ends (event analytics and install attribution): plain, in
// memory, one per service name. Conversion data is what the attribution server would send for
// this install: a test or a try supplies it through receiveConversionData.
package analyticsbackend;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class AnalyticsBackend {
    private static final Map<String, AnalyticsBackend> BACKENDS = new ConcurrentHashMap<>();

    public final String name;
    public final Map<String, String> userProperties = new ConcurrentHashMap<>();
    public final List<String> events = new CopyOnWriteArrayList<>();
    private volatile Consumer<String> conversionListener;

    private AnalyticsBackend(String name) {
        this.name = name;
    }

    public static AnalyticsBackend get(String name) {
        return BACKENDS.computeIfAbsent(name, AnalyticsBackend::new);
    }

    public void start(Consumer<String> conversionListener) {
        this.conversionListener = conversionListener;
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }

    public void logEvent(String name, String params) {
        events.add(name + " " + params);
    }

    public void logPurchase(String productId, String currency, double price, String transactionId, String receipt) {
        events.add("purchase " + productId + " " + price + " " + currency + " " + transactionId);
    }

    public void receiveConversionData(String data) {
        Consumer<String> listener = conversionListener;
        if (listener != null) {
            listener.accept(data);
        }
    }
}

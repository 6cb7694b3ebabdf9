// Stand-in for the payment SDK's generated factory MetricsReporterFactory: keeps the module and providers it was
// built with; get() builds its object (a module-level part builds nothing more and gives itself).
package ru.evtatia.sdk.kassa.payments.di;

public final class MetricsReporterFactory extends ModuleFactory {
    public MetricsReporterFactory(Object... deps) {
        super(deps);
    }

    @Override
    public Object get() {
        return variant() == 1 ? new ru.evtatia.sdk.kassa.payments.metrics.Reporter() {} : new androidx.lifecycle.ViewModel() {};
    }
}

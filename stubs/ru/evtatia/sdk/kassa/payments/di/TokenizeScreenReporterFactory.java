// Stand-in for the payment SDK's generated factory TokenizeScreenReporterFactory: keeps the module and providers it was
// built with; get() builds its object (a module-level part builds nothing more and gives itself).
package ru.evtatia.sdk.kassa.payments.di;

public final class TokenizeScreenReporterFactory extends ModuleFactory {
    public TokenizeScreenReporterFactory(Object... deps) {
        super(deps);
    }

    @Override
    public Object get() {
        return new ru.evtatia.sdk.kassa.payments.metrics.TokenizeScreenReporter() {};
    }
}

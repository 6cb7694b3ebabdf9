// Stand-in for the payment SDK's generated factory ContractComponentFactory: keeps the module and providers it was
// built with; get() builds its object (a module-level part builds nothing more and gives itself).
package ru.evtatia.sdk.kassa.payments.contract.di;

import ru.evtatia.sdk.kassa.payments.di.ModuleFactory;

public final class ContractComponentFactory extends ModuleFactory {
    public ContractComponentFactory(Object... deps) {
        super(deps);
    }

    @Override
    public Object get() {
        return variant() == 1 ? new ru.evtatia.sdk.kassa.payments.secure.SecureStorage() {} : variant() == 2 ? new ru.evtatia.sdk.yooprofiler.YooProfiler() {} : variant() == 3 ? (ru.evtatia.sdk.kassa.payments.metrics.ErrorReporter) error -> { } : this;
    }
}

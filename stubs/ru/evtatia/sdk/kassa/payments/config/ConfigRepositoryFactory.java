// Stand-in for the payment SDK's generated factory ConfigRepositoryFactory: keeps the module and providers it was
// built with; get() builds its object (a module-level part builds nothing more and gives itself).
package ru.evtatia.sdk.kassa.payments.config;

import ru.evtatia.sdk.kassa.payments.di.ModuleFactory;

public final class ConfigRepositoryFactory extends ModuleFactory {
    public ConfigRepositoryFactory(Object... deps) {
        super(deps);
    }

    @Override
    public Object get() {
        return new ru.evtatia.sdk.kassa.payments.config.ConfigRepository() {};
    }
}

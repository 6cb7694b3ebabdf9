// Stand-in for the payment SDK's generated factory PreferencesModuleFactory: keeps the module and providers it was
// built with; get() builds its object (a module-level part builds nothing more and gives itself).
package ru.evtatia.sdk.kassa.payments.di;

public final class PreferencesModuleFactory extends ModuleFactory {
    public PreferencesModuleFactory(Object... deps) {
        super(deps);
    }

    @Override
    public Object get() {
        return variant() == 0 ? new ru.evtatia.sdk.kassa.payments.secure.Encrypter() {} : this;
    }
}

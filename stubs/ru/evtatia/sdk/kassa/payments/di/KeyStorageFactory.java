// Stand-in for the payment SDK's generated factory KeyStorageFactory: keeps the module and providers it was
// built with; get() builds its object (a module-level part builds nothing more and gives itself).
package ru.evtatia.sdk.kassa.payments.di;

public final class KeyStorageFactory extends ModuleFactory {
    public KeyStorageFactory(Object... deps) {
        super(deps);
    }

    @Override
    public Object get() {
        return variant() == 0 ? new ru.evtatia.sdk.kassa.payments.secure.SecretKeyStorage() {} : new ru.evtatia.sdk.kassa.payments.navigation.Router() {};
    }
}

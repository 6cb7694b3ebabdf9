// Stand-in for the payment SDK's generated factory DecrypterFactory: keeps the module and providers it was
// built with; get() builds its object (a module-level part builds nothing more and gives itself).
package ru.evtatia.sdk.kassa.payments.di;

public final class DecrypterFactory extends ModuleFactory {
    public DecrypterFactory(Object... deps) {
        super(deps);
    }

    @Override
    public Object get() {
        return variant() == 0 ? new ru.evtatia.sdk.kassa.payments.secure.Decrypter() {} : this;
    }
}

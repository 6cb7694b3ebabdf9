// Stand-in for the payment SDK's generated factory PaymentOptionsApiFactory: keeps the module and providers it was
// built with; get() builds its object (a module-level part builds nothing more and gives itself).
package ru.evtatia.sdk.kassa.payments.di;

public final class PaymentOptionsApiFactory extends ModuleFactory {
    public PaymentOptionsApiFactory(Object... deps) {
        super(deps);
    }

    @Override
    public Object get() {
        return this;
    }
}

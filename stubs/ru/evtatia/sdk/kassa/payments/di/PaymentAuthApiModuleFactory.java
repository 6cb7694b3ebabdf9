// Stand-in for the payment SDK's generated factory PaymentAuthApiModuleFactory: keeps the module and providers it was
// built with; get() builds its object (a module-level part builds nothing more and gives itself).
package ru.evtatia.sdk.kassa.payments.di;

public final class PaymentAuthApiModuleFactory extends ModuleFactory {
    public PaymentAuthApiModuleFactory(Object... deps) {
        super(deps);
    }

    @Override
    public Object get() {
        return variant() == 1 ? new ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthGateway() {} : this;
    }
}

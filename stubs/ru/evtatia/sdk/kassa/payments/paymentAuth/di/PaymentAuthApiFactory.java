// Stand-in for the payment SDK's generated factory PaymentAuthApiFactory: keeps the module and providers it was
// built with; get() builds its object (a module-level part builds nothing more and gives itself).
package ru.evtatia.sdk.kassa.payments.paymentAuth.di;

import ru.evtatia.sdk.kassa.payments.di.ModuleFactory;

public final class PaymentAuthApiFactory extends ModuleFactory {
    public PaymentAuthApiFactory(Object... deps) {
        super(deps);
    }

    @Override
    public Object get() {
        return this;
    }
}

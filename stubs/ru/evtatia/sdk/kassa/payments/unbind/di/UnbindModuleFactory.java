// Stand-in for the payment SDK's generated factory UnbindModuleFactory: keeps the module and providers it was
// built with; get() builds its object (a module-level part builds nothing more and gives itself).
package ru.evtatia.sdk.kassa.payments.unbind.di;

import ru.evtatia.sdk.kassa.payments.di.ModuleFactory;

public final class UnbindModuleFactory extends ModuleFactory {
    public UnbindModuleFactory(Object... deps) {
        super(deps);
    }

    @Override
    public Object get() {
        return variant() == 1 ? new ru.evtatia.sdk.kassa.payments.payment.CheckPaymentAuthRequiredGateway() {} : this;
    }
}

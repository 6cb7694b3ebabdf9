// Stand-in for the payment SDK's generated factory PaymentOptionListGatewayFactory: keeps the module and providers it was
// built with; get() builds its object (a module-level part builds nothing more and gives itself).
package ru.evtatia.sdk.kassa.payments.di;

public final class PaymentOptionListGatewayFactory extends ModuleFactory {
    public PaymentOptionListGatewayFactory(Object... deps) {
        super(deps);
    }

    @Override
    public Object get() {
        return new ru.evtatia.sdk.kassa.payments.payment.loadOptionList.PaymentOptionListGateway() {};
    }
}

// Stand-in for the payment SDK's generated factory ApiModuleFactory: keeps the module and providers it was
// built with; get() builds its object (a module-level part builds nothing more and gives itself).
package ru.evtatia.sdk.kassa.payments.di;

public final class ApiModuleFactory extends ModuleFactory {
    public ApiModuleFactory(Object... deps) {
        super(deps);
    }

    @Override
    public Object get() {
        return variant() == 3 ? new ru.evtatia.sdk.auth.api.account.AccountRepository() {} : variant() == 2 ? new ru.evtatia.sdk.kassa.payments.payment.unbindCard.UnbindCardGateway() {} : this;
    }
}

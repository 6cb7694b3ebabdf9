// Stand-in for the payment SDK's generated factory ContractTokenizeFactory: keeps the module and providers it was
// built with; get() builds its object (a module-level part builds nothing more and gives itself).
package ru.evtatia.sdk.kassa.payments.contract.di;

import ru.evtatia.sdk.kassa.payments.di.ModuleFactory;

public final class ContractTokenizeFactory extends ModuleFactory {
    public ContractTokenizeFactory(Object... deps) {
        super(deps);
    }

    @Override
    public Object get() {
        return this;
    }
}

// Stand-in for the payment SDK's generated factory MoneyAuthViewModelFactory: keeps the module and providers it was
// built with; get() builds its object (a module-level part builds nothing more and gives itself).
package ru.evtatia.sdk.kassa.payments.userAuth.di;

import ru.evtatia.sdk.kassa.payments.di.ModuleFactory;

public final class MoneyAuthViewModelFactory extends ModuleFactory {
    public MoneyAuthViewModelFactory(Object... deps) {
        super(deps);
    }

    @Override
    public Object get() {
        return new androidx.lifecycle.ViewModel() {};
    }
}

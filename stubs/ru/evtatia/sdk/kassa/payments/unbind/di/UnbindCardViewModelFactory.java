// Stand-in for the payment SDK's generated factory UnbindCardViewModelFactory: keeps the module and providers it was
// built with; get() builds its object (a module-level part builds nothing more and gives itself).
package ru.evtatia.sdk.kassa.payments.unbind.di;

import ru.evtatia.sdk.kassa.payments.di.ModuleFactory;

public final class UnbindCardViewModelFactory extends ModuleFactory {
    public UnbindCardViewModelFactory(Object... deps) {
        super(deps);
    }

    @Override
    public Object get() {
        return new androidx.lifecycle.ViewModel() {};
    }
}

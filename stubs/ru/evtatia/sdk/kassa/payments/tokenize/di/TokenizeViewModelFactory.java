// Stand-in for the payment SDK's generated factory TokenizeViewModelFactory: keeps the module and providers it was
// built with; get() builds its object (a module-level part builds nothing more and gives itself).
package ru.evtatia.sdk.kassa.payments.tokenize.di;

import ru.evtatia.sdk.kassa.payments.di.ModuleFactory;

public final class TokenizeViewModelFactory extends ModuleFactory {
    public TokenizeViewModelFactory(Object... deps) {
        super(deps);
    }

    @Override
    public Object get() {
        return new androidx.lifecycle.ViewModel() {};
    }
}

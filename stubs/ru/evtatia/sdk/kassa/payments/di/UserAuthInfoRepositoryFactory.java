// Stand-in for the payment SDK's generated factory UserAuthInfoRepositoryFactory: keeps the module and providers it was
// built with; get() builds its object (a module-level part builds nothing more and gives itself).
package ru.evtatia.sdk.kassa.payments.di;

public final class UserAuthInfoRepositoryFactory extends ModuleFactory {
    public UserAuthInfoRepositoryFactory(Object... deps) {
        super(deps);
    }

    @Override
    public Object get() {
        return new ru.evtatia.sdk.kassa.payments.secure.UserAuthInfoRepository() {};
    }
}

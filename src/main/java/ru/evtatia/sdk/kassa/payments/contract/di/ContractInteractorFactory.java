/*
 * Builds a ContractInteractor on request for Dagger-generated wiring. The constructor only stores
 * five dependency providers plus a module. Each get() call asks every provider for an instance and
 * passes them to the interactor's constructor, so each call returns a new interactor rather than a
 * cached one.
 */
package ru.evtatia.sdk.kassa.payments.contract.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import module.ContractModule;
import ru.evtatia.sdk.auth.api.account.AccountRepository;
import ru.evtatia.sdk.kassa.payments.contract.ContractInteractor;
import ru.evtatia.sdk.kassa.payments.payment.CheckPaymentAuthRequiredGateway;
import ru.evtatia.sdk.kassa.payments.payment.LoadedPaymentOptionListRepository;
import ru.evtatia.sdk.kassa.payments.payment.PaymentMethodRepository;
import ru.evtatia.sdk.kassa.payments.secure.UserAuthInfoRepository;

public final class ContractInteractorFactory implements Factory {
    public final ContractModule module;
    /**
     * Each Provider is queried lazily inside get(), not when the factory is built, so dependencies
     * may be bound after this factory exists.
     */
    public final Provider<LoadedPaymentOptionListRepository> loadedPaymentOptionListRepositoryProvider;
    public final Provider<CheckPaymentAuthRequiredGateway> checkPaymentAuthRequiredGatewayProvider;
    public final Provider<AccountRepository> accountRepositoryProvider;
    public final Provider<UserAuthInfoRepository> userAuthInfoRepositoryProvider;
    public final Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;

    public ContractInteractorFactory(ContractModule module, Provider<LoadedPaymentOptionListRepository> loadedPaymentOptionListRepositoryProvider, Provider<CheckPaymentAuthRequiredGateway> checkPaymentAuthRequiredGatewayProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<UserAuthInfoRepository> userAuthInfoRepositoryProvider, Provider<PaymentMethodRepository> paymentMethodRepositoryProvider) {
        this.module = module;
        this.loadedPaymentOptionListRepositoryProvider = loadedPaymentOptionListRepositoryProvider;
        this.checkPaymentAuthRequiredGatewayProvider = checkPaymentAuthRequiredGatewayProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.userAuthInfoRepositoryProvider = userAuthInfoRepositoryProvider;
        this.paymentMethodRepositoryProvider = paymentMethodRepositoryProvider;
    }

    @Override
    public final Object get() {
        // Providers are read left to right in the ContractInteractor constructor's parameter
        // order. Because Factory is used as a raw type, get() is declared as returning Object, and
        // callers have to cast the result to ContractInteractor.
        return new ContractInteractor(this.loadedPaymentOptionListRepositoryProvider.get(), this.checkPaymentAuthRequiredGatewayProvider.get(), this.accountRepositoryProvider.get(), this.userAuthInfoRepositoryProvider.get(), this.paymentMethodRepositoryProvider.get());
    }
}

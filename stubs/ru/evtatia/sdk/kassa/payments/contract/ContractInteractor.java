// Stand-in for the payment SDK's contract interactor: the repositories the contract screen works with.
package ru.evtatia.sdk.kassa.payments.contract;

import ru.evtatia.sdk.auth.api.account.AccountRepository;
import ru.evtatia.sdk.kassa.payments.payment.CheckPaymentAuthRequiredGateway;
import ru.evtatia.sdk.kassa.payments.payment.LoadedPaymentOptionListRepository;
import ru.evtatia.sdk.kassa.payments.payment.PaymentMethodRepository;
import ru.evtatia.sdk.kassa.payments.secure.UserAuthInfoRepository;

public class ContractInteractor {
    public final LoadedPaymentOptionListRepository loadedPaymentOptionListRepository;
    public final CheckPaymentAuthRequiredGateway checkPaymentAuthRequiredGateway;
    public final AccountRepository accountRepository;
    public final UserAuthInfoRepository userAuthInfoRepository;
    public final PaymentMethodRepository paymentMethodRepository;

    public ContractInteractor(LoadedPaymentOptionListRepository loadedPaymentOptionListRepository,
            CheckPaymentAuthRequiredGateway checkPaymentAuthRequiredGateway, AccountRepository accountRepository,
            UserAuthInfoRepository userAuthInfoRepository, PaymentMethodRepository paymentMethodRepository) {
        this.loadedPaymentOptionListRepository = loadedPaymentOptionListRepository;
        this.checkPaymentAuthRequiredGateway = checkPaymentAuthRequiredGateway;
        this.accountRepository = accountRepository;
        this.userAuthInfoRepository = userAuthInfoRepository;
        this.paymentMethodRepository = paymentMethodRepository;
    }
}

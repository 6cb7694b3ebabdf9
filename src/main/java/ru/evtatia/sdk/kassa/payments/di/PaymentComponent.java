/*
 * Builds the payment SDK's dependency graph in one constructor and exposes its screen-level
 * results as a keyed view-model factory. The constructor takes per-feature dependency objects plus
 * the context, payment, test and UI parameters and an optional checkout token. It then builds
 * providers in a fixed order, where each factory receives fields assigned earlier, so moving an
 * assignment above one of its inputs would pass a field that is still null. The public fields keep
 * every intermediate provider, module and component. viewModelFactory() registers six of the
 * resulting components under screen keys.
 */
package ru.evtatia.sdk.kassa.payments.di;

import android.content.Context;

import androidx.lifecycle.ViewModelKeyedFactory;

import com.google.android.play.core.assetpacks.g1_2;
import com.yandex.metrica.IReporter;

import java.util.Map;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.UiParameters;
import ru.evtatia.sdk.kassa.payments.metrics.MoneyAuthParamProvider;
import ru.evtatia.sdk.kassa.payments.metrics.TokenizeScreenReporter;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.OptionListRepository;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

/**
 * All fields are public. The non-final ones are assigned once in the constructor and nothing in
 * this class reassigns them, so readers after construction see the wired instances.
 */
public final class PaymentComponent {

    public final UiParameters uiParameters;
    /**
     * Besides being stored, this instance is the first argument of the option repository, option
     * gateway, loaded option list, option list, option-list use case, unbind use case, option-list
     * view-model and secureModule factories, so all of them receive the same object.
     */
    public final com.google.android.play.core.review.c_2 reviewManager;
    public final Context context;
    /**
     * appScope, configScope and the unstored sharedScope share the type t3.f. In the constructor
     * only sharedScope (paymentScopeModule) and configScope (configModule) are handed to
     * factories; appScope is only stored.
     */
    public final t3.f appScope;
    public final PaymentParameters paymentParameters;
    public final TestParameters testParameters;
    public final t3.f configScope;

    /**
     * Fields typed hc.c_2 hold what hc.c_2.a returns for a plain value (context, test parameters,
     * payment parameters) or the checkout-token choice. Fields typed ic.a_2 hold what hc.a_2.a
     * returns for a factory.
     */
    public hc.c_2 contextProvider;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter> errorFormatterProvider;
    public ic.a_2<IReporter> reporterProvider;
    public hc.c_2 testParametersProvider;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.metrics.Reporter> metricsProvider;
    /**
     * Kept as a bare factory rather than passed through hc.a_2.a. It goes straight into the secure
     * storage, user-auth-info repository and payment repository factories.
     */
    public PreferencesModuleFactory paymentScopeModule;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.secure.SecureStorage> secureProvider;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.metrics.ErrorReporter> errorReporterProvider;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.secure.SecretKeyStorage> secretKeyStorageProvider;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.secure.Encrypter> encrypterProvider;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.secure.Decrypter> decrypterProvider;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.secure.UserAuthInfoRepository> userAuthInfoRepositoryProvider;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.payment.PaymentRepository> paymentProvider;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.payment.CheckPaymentAuthRequiredGateway> checkPaymentAuthRequiredGatewayProvider;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.metrics.UserAuthTypeParamProvider> userAuthTypeParamProvider;
    public hc.c_2 paymentParametersProvider;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.metrics.ConfigReporter> configMetricsProvider;
    /**
     * routerModule, configModule, secureModule and paymentModule likewise keep factory objects
     * directly. Each is only passed on as an argument to later factories.
     */
    public ApiModuleFactory routerModule;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.api.failures.FailureMapper> failuresProvider;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.config.ConfigRepository> configProvider;
    public ConfigModuleFactory configModule;
    public MetricsReporterFactory secureModule;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.payment.loadOptionList.PaymentOptionListGateway> loadOptionListProvider;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.payment.PaymentOptionRepository> paymentOptionProvider;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.payment.PaymentOptionGateway> paymentGateProvider;
    public DecrypterFactory paymentModule;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.payment.LoadedPaymentOptionListRepository> loadedPaymentOptionListRepositoryProvider;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.payment.googlePay.GooglePayRepository> googlePayProvider;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.payment.PaymentMethodRepository> paymentMethodProvider;
    public ic.a_2<OptionListRepository> optionListProvider;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.paymentOptionList.PaymentOptionListUseCase> paymentOptionListUseCaseProvider;
    public hc.c_2 checkoutTokenProvider;
    public ic.a_2<MoneyAuthParamProvider> moneyAuthProvider;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthTokenRepository> paymentAuthTokenRepositoryProvider;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.tmx.ProfilingSessionIdStorage> tmxProvider;
    public ru.evtatia.sdk.kassa.payments.contract.di.ContractComponentFactory contractComponent;
    public ContractModuleFactory contractModule;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.payment.unbindCard.UnbindCardGateway> unbindCardProvider;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.paymentOptionList.unbind.UnbindCardUseCase> unbindCardUseCaseProvider;
    /**
     * These six view-model factories are what viewModelFactory() registers:
     * paymentOptionListComponent, userAuthComponent, contractViewComponent, paymentAuthFactory,
     * unbindCardComponent and tokenizeComponent.
     */
    public PaymentOptionListViewModelFactory paymentOptionListComponent;
    public ru.evtatia.sdk.kassa.payments.userAuth.di.MoneyAuthViewModelFactory userAuthComponent;
    public ru.evtatia.sdk.kassa.payments.contract.di.ContractViewModelFactory contractViewComponent;
    public ic.a_2<YooProfiler> profilerProvider;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthGateway> paymentAuthGatewayProvider;
    public ErrorFormatterFactory paymentAuthModule;
    public MetricsReporterFactory paymentAuthFactory;
    public ru.evtatia.sdk.kassa.payments.unbind.di.UnbindCardViewModelFactory unbindCardComponent;
    /**
     * Built from tokenizeDep in the tokenize section and passed only to tokenizeComponent. It is
     * not the factory registered under PAYMENT_AUTH; that one is paymentAuthFactory.
     */
    public ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthComponentFactory paymentAuthComponent;
    public ic.a_2<TokenizeScreenReporter> tokenizeProvider;
    public ru.evtatia.sdk.kassa.payments.tokenize.di.TokenizeViewModelFactory tokenizeComponent;
    /**
     * Both are assigned last, and neither field is passed to any other factory in this class.
     */
    public ic.a_2<ru.evtatia.sdk.kassa.payments.navigation.Router> navigationProvider;
    public ic.a_2<ru.evtatia.sdk.kassa.payments.metrics.AnalyticsReporter> metricsAnalyticsProvider;

    /**
     * Several parameters share a type: coreDep and contractDep, optionListDep and paymentAuthDep,
     * reviewManager and tokenizeDep, and the three t3.f scopes. Swapping two same-typed arguments
     * at a call site still compiles but wires the wrong feature. checkoutToken may be null.
     */
    public PaymentComponent(t3.f appScope,
                            t3.f sharedScope,
                            androidx.activity.s_2 owner,
                            i7.e_2 systemDep,
                            ae.x_2 paymentDep,
                            ae.j_2 reporterDep,
                            ac.f metricsDep,
                            di.l0_2 routerDep,
                            t3.f configScope,
                            a.b_2 googlePayDep,
                            com.google.android.play.core.review.c_2 reviewManager,
                            a0.a_2 optionListDep,
                            bg.a_2 coreDep,
                            g1_2 userAuthDep,
                            bg.a_2 contractDep,
                            a0.a_2 paymentAuthDep,
                            ae.z_2 configDep,
                            bc.g_2 unbindDep,
                            com.google.android.play.core.review.c_2 tokenizeDep,
                            Context context,
                            PaymentParameters paymentParameters,
                            TestParameters testParameters,
                            UiParameters uiParameters,
                            String checkoutToken) {
        // The wiring below reads the parameters directly, not these fields, so the order of these
        // seven assignments does not affect it.
        this.uiParameters = uiParameters;
        this.reviewManager = reviewManager;
        this.context = context;
        this.appScope = appScope;
        this.paymentParameters = paymentParameters;
        this.testParameters = testParameters;
        this.configScope = configScope;

        // Контекст
        contextProvider = hc.c_2.a(context);

        // Nothing else in the constructor consumes errorFormatterProvider. ErrorFormatterFactory
        // is also built with trailing 2 for the user-auth input and trailing 1 for
        // paymentAuthModule, so a change to that class affects all three.
        errorFormatterProvider = hc.a_2.a(new ErrorFormatterFactory(coreDep, contextProvider, 0));

        // reporterProvider feeds the metrics, error reporter, config metrics and analytics
        // factories, so it must be assigned before each of them.
        reporterProvider = hc.a_2.a(new ReporterFactory(
                reporterDep, contextProvider));

        // Тестовые параметры
        testParametersProvider = hc.c_2.a(testParameters);

        // Метрики
        metricsProvider = hc.a_2.a(new MetricsReporterFactory(metricsDep, reporterProvider,
                testParametersProvider, contextProvider, 1));

        // This is the only use of sharedScope. PreferencesModuleFactory is built again with
        // trailing 0 for the encrypter, with different arguments.
        paymentScopeModule = new PreferencesModuleFactory(sharedScope, contextProvider, testParametersProvider, 1);
        // ContractComponentFactory is built four times with different arguments and trailing 1, 3,
        // 0 and 2, for secureProvider, errorReporterProvider, contractComponent and
        // profilerProvider.
        secureProvider = hc.a_2.a(new ru.evtatia.sdk.kassa.payments.contract.di.ContractComponentFactory(owner,
                paymentScopeModule, 1));
        // Besides the key storage, this reporter goes to the option-list gateway, the Google Pay
        // repository and the inner payment-auth component factory.
        errorReporterProvider = hc.a_2.a(new ru.evtatia.sdk.kassa.payments.contract.di.ContractComponentFactory(
                metricsDep, reporterProvider, 3));
        // This needs errorReporterProvider, which is why the error reporter is created before
        // the key storage.
        secretKeyStorageProvider = hc.a_2.a(new KeyStorageFactory(owner, contextProvider, errorReporterProvider, 0));
        // The encrypter and the decrypter both take the same secureProvider and
        // secretKeyStorageProvider. Both must exist before the session repository below is built.
        encrypterProvider = hc.a_2.a(new PreferencesModuleFactory(owner, secureProvider,
                secretKeyStorageProvider, 0));
        // DecrypterFactory is reused with trailing 2 for paymentModule and trailing 1 for the
        // unbind use case.
        decrypterProvider = hc.a_2.a(new DecrypterFactory(owner, secureProvider,
                secretKeyStorageProvider, 0));
        // userAuthInfoRepositoryProvider is later passed to payment, user auth, config API,
        // contract, payment auth and tokenize. Everything that depends on it has to be created
        // after this line.
        userAuthInfoRepositoryProvider = hc.a_2.a(new UserAuthInfoRepositoryFactory(systemDep,
                paymentScopeModule, encrypterProvider, decrypterProvider, 0));

        // paymentProvider needs userAuthInfoRepositoryProvider, paymentScopeModule and
        // testParametersProvider. Later it feeds the auth-type parameter, the option-list use
        // case, contract business logic, the user-auth view model and the payment-auth component.
        paymentProvider = hc.a_2.a(new PaymentRepositoryFactory(paymentDep, userAuthInfoRepositoryProvider,
                paymentScopeModule, testParametersProvider));
        // This is the CheckPaymentAuthRequiredGateway. It is a different dependency from
        // paymentAuthGatewayProvider, the PaymentAuthGateway built further down.
        checkPaymentAuthRequiredGatewayProvider = hc.a_2.a(new ru.evtatia.sdk.kassa.payments.unbind.di.UnbindModuleFactory(userAuthDep,
                testParametersProvider, userAuthInfoRepositoryProvider, 1));
        // This needs both paymentProvider and the auth-required gateway, so it comes after them.
        // It later goes to the option-list, contract and tokenize view models and the tokenize
        // reporter.
        userAuthTypeParamProvider = hc.a_2.a(new ru.evtatia.sdk.kassa.payments.userAuth.di.UserAuthTypeParamProviderFactory(
                userAuthDep, paymentProvider, checkPaymentAuthRequiredGatewayProvider));

        // Сохранение параметров платежа
        paymentParametersProvider = hc.c_2.a(paymentParameters);

        // Получение настроечных параметров
        configMetricsProvider = hc.a_2.a(new ConfigReporterFactory(metricsDep,
                testParametersProvider, contextProvider, reporterProvider));

        // ApiModuleFactory is reused with trailing 2 (unbind gateway), 3 (contract interactor
        // input) and 1 (payment-auth component input). routerDep also reaches
        // PaymentOptionsApiFactory and the inner PaymentAuthApiModuleFactory.
        routerModule = new ApiModuleFactory(routerDep, contextProvider, testParametersProvider, 0);
        // The failure mapper depends only on coreDep. It goes to the config repository,
        // secureModule and PaymentAuthApiFactory.
        failuresProvider = hc.a_2.a(new FailureMapperFactory(coreDep));
        // The config repository needs config metrics, routerModule and failuresProvider. It later
        // feeds configModule, the option-list gateway, Google Pay, and the option-list and
        // contract view models.
        configProvider = hc.a_2.a(new ru.evtatia.sdk.kassa.payments.config.ConfigRepositoryFactory(configDep,
                contextProvider, configMetricsProvider, testParametersProvider, routerModule, failuresProvider));
        // configModule is the only consumer of configScope. It goes to secureModule, the user-auth
        // input, the contract interactor input and PaymentAuthApiFactory.
        configModule = new ConfigModuleFactory(configScope, configProvider, 1);

        // The PaymentOptionsApiFactory built inline is not kept in any field. secureModule is
        // reused by the option-list gateway, paymentModule, the unbind gateway and the contract
        // tokenize factory.
        secureModule = new MetricsReporterFactory(reviewManager, configModule,
                new PaymentOptionsApiFactory(routerDep, contextProvider, testParametersProvider,
                        paymentParametersProvider, userAuthInfoRepositoryProvider),
                failuresProvider, 0);
        // This needs configProvider, errorReporterProvider and secureModule, all assigned above.
        loadOptionListProvider = hc.a_2.a(new PaymentOptionListGatewayFactory(optionListDep,
                contextProvider, paymentParametersProvider, testParametersProvider, errorReporterProvider,
                configProvider, secureModule));

        // The option gateway on the next line takes this repository, so the repository is assigned
        // first.
        paymentOptionProvider = hc.a_2.a(new PaymentOptionRepositoryFactory(reviewManager));
        paymentGateProvider = hc.a_2.a(new PaymentOptionGatewayFactory(reviewManager, paymentOptionProvider));

        // paymentModule is passed only to the option-list use case.
        paymentModule = new DecrypterFactory(googlePayDep, secureModule, testParametersProvider, 2);
        // loadedPaymentOptionListRepositoryProvider holds the loaded payment options. Google Pay,
        // the option-list use case, contract, user auth, unbind and tokenize all read it, so it is
        // created before any of them.
        loadedPaymentOptionListRepositoryProvider = hc.a_2.a(new LoadedPaymentOptionListRepositoryFactory(
                reviewManager, paymentOptionProvider));
        // Google Pay reads the loaded option list, error reporter and config, so it follows all
        // three.
        googlePayProvider = hc.a_2.a(new GooglePayRepositoryFactory(
                googlePayDep, contextProvider, paymentParametersProvider,
                testParametersProvider, loadedPaymentOptionListRepositoryProvider, errorReporterProvider, configProvider));

        // The payment method repository depends only on coreDep. It goes to the use case and the
        // contract interactor.
        paymentMethodProvider = hc.a_2.a(new PaymentMethodRepositoryFactory(coreDep));
        // optionListProvider is shared by the use case and the option-list and contract view
        // models.
        optionListProvider = hc.a_2.a(new OptionListRepositoryFactory(reviewManager));

        // All ten inputs are assigned above. The result feeds the option-list and user-auth view
        // models, so this line must precede both.
        paymentOptionListUseCaseProvider = hc.a_2.a(new PaymentOptionListUseCaseFactory(
                reviewManager,
                paymentParametersProvider,
                loadOptionListProvider,
                paymentGateProvider,
                paymentModule, paymentProvider, googlePayProvider,
                paymentMethodProvider, loadedPaymentOptionListRepositoryProvider, optionListProvider
        ));

        // A null token is not passed to hc.c_2.a. The static hc.c_2.b is used instead, while a
        // non-null token gets a new hc.c_2 instance.
        checkoutTokenProvider =
                checkoutToken == null ? hc.c_2.b : new hc.c_2<>(checkoutToken);

        // This depends only on userAuthDep. It feeds the option-list, contract and tokenize view
        // models and the tokenize reporter.
        moneyAuthProvider = hc.a_2.a(
                new ru.evtatia.sdk.kassa.payments.userAuth.di.MoneyAuthParamProviderFactory(userAuthDep));

        // The payment-auth token repository later goes to contract business logic, the
        // payment-auth component input and the contract tokenize factory.
        paymentAuthTokenRepositoryProvider = hc.a_2.a(
                new ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthTokenRepositoryFactory(
                        paymentAuthDep, testParametersProvider, userAuthInfoRepositoryProvider));

        // The session ID storage depends only on coreDep. It goes to contract business logic, the
        // user-auth view model, the payment-auth gateway and the contract tokenize factory.
        tmxProvider = hc.a_2.a(new ProfilingSessionIdStorageFactory(coreDep));

        // The inline business-logic factory takes the whole secure chain (storage, encrypter, key
        // storage, decrypter). All of it must already be assigned here.
        contractComponent = new ru.evtatia.sdk.kassa.payments.contract.di.ContractComponentFactory(contractDep,
                new ru.evtatia.sdk.kassa.payments.contract.di.ContractBusinessLogicFactory(contractDep,
                        contextProvider,
                        paymentProvider,
                        userAuthInfoRepositoryProvider,
                        paymentAuthTokenRepositoryProvider,
                        tmxProvider,
                        paymentParametersProvider,
                        secureProvider,
                        encrypterProvider,
                        secretKeyStorageProvider,
                        decrypterProvider,
                        loadedPaymentOptionListRepositoryProvider),
                0);
        // contractModule is shared by the option-list and contract view models.
        contractModule = new ContractModuleFactory(
                coreDep, contextProvider, paymentParametersProvider, testParametersProvider);

        // The unbind gateway reuses secureModule. The use case on the next line also needs
        // loadedPaymentOptionListRepositoryProvider, which was assigned earlier.
        unbindCardProvider = hc.a_2.a(new ApiModuleFactory(unbindDep, testParametersProvider, secureModule, 2));
        // This use case is passed only to the option-list view model. Its gateway,
        // unbindCardProvider, is reused later by the unbind view model.
        unbindCardUseCaseProvider = hc.a_2.a(new DecrypterFactory(reviewManager, unbindCardProvider,
                loadedPaymentOptionListRepositoryProvider, 1));

        // There are fifteen positional arguments, most typed ic.a_2, so order matters. The
        // ConfigModuleFactory trailing-0 result is created inline and not stored.
        paymentOptionListComponent = new PaymentOptionListViewModelFactory(
                reviewManager,
                contextProvider,
                paymentOptionListUseCaseProvider,
                paymentParametersProvider,
                checkoutTokenProvider,
                metricsProvider,
                userAuthTypeParamProvider,
                moneyAuthProvider,
                contractComponent,
                contractModule,
                unbindCardUseCaseProvider,
                optionListProvider,
                hc.a_2.a(new ConfigModuleFactory(reviewManager, configProvider, 0)),
                testParametersProvider,
                configProvider
        );

        // Вход в мани ----------------------
        userAuthComponent = new ru.evtatia.sdk.kassa.payments.userAuth.di.MoneyAuthViewModelFactory(userAuthDep,
                metricsProvider, paymentParametersProvider, tmxProvider, paymentProvider, userAuthInfoRepositoryProvider,
                paymentOptionListUseCaseProvider,
                hc.a_2.a(new ErrorFormatterFactory(userAuthDep,
                        hc.a_2.a(new UserAuthInfoRepositoryFactory(userAuthDep, contextProvider,
                                paymentParametersProvider, configModule, 1)),
                        2)),
                loadedPaymentOptionListRepositoryProvider);

        // ContractInteractorFactory takes both checkPaymentAuthRequiredGatewayProvider (the
        // auth-required check) and an inline ApiModuleFactory variant 3 built on configModule.
        contractViewComponent = new ru.evtatia.sdk.kassa.payments.contract.di.ContractViewModelFactory(contractDep,
                contextProvider,
                new ru.evtatia.sdk.kassa.payments.contract.di.ContractInteractorFactory(contractDep,
                        loadedPaymentOptionListRepositoryProvider,
                        checkPaymentAuthRequiredGatewayProvider,
                        hc.a_2.a(new ApiModuleFactory(userAuthDep, contextProvider, configModule, 3)),
                        userAuthInfoRepositoryProvider,
                        paymentMethodProvider),
                paymentParametersProvider,
                testParametersProvider,
                contractComponent,
                metricsProvider,
                userAuthTypeParamProvider,
                contractModule,
                loadedPaymentOptionListRepositoryProvider,
                userAuthInfoRepositoryProvider,
                moneyAuthProvider,
                optionListProvider,
                configProvider);

        // The profiler must be created before paymentAuthGatewayProvider and the tokenize factory,
        // since both are given it.
        profilerProvider = hc.a_2.a(new ru.evtatia.sdk.kassa.payments.contract.di.ContractComponentFactory(
                coreDep, contextProvider, 2));

        // PaymentAuthApiFactory and the trailing-0 PaymentAuthApiModuleFactory, which takes
        // routerDep, are built inline and not stored. The outer trailing-1 variant additionally
        // receives the profiler and session storage.
        paymentAuthGatewayProvider = hc.a_2.a(new PaymentAuthApiModuleFactory(paymentAuthDep,
                userAuthInfoRepositoryProvider,
                profilerProvider,
                tmxProvider,
                new ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthApiFactory(
                        paymentAuthDep, configModule,
                        new PaymentAuthApiModuleFactory(routerDep, contextProvider,
                                testParametersProvider, paymentParametersProvider,
                                userAuthInfoRepositoryProvider, 0),
                        failuresProvider
                ),
                1)
        );

        // This module wraps a use case built on paymentAuthGatewayProvider. paymentAuthFactory
        // below is its only consumer.
        paymentAuthModule = new ErrorFormatterFactory(paymentAuthDep, hc.a_2.a(
                new ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthUseCaseFactory(paymentAuthDep,
                        testParametersProvider,
                        paymentAuthGatewayProvider)),
                1
        );

        // This is the third use of MetricsReporterFactory (trailing 2). Its inner
        // PaymentAuthComponentFactory uses trailing 0, unlike the trailing-1 tokenize one.
        paymentAuthFactory =
                new MetricsReporterFactory(paymentAuthDep,
                        paymentAuthModule,
                        new ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthComponentFactory(paymentAuthDep,
                                hc.a_2.a(new ApiModuleFactory(paymentAuthDep, testParametersProvider,
                                        paymentAuthGatewayProvider, 1)),
                                paymentProvider,
                                paymentAuthTokenRepositoryProvider,
                                errorReporterProvider,
                                0),
                        metricsProvider,
                        2);

        // Отвязка -----------------
        unbindCardComponent =
                new ru.evtatia.sdk.kassa.payments.unbind.di.UnbindCardViewModelFactory(unbindDep, metricsProvider,
                        hc.a_2.a(
                                new ru.evtatia.sdk.kassa.payments.unbind.di.UnbindModuleFactory(unbindDep,
                                        unbindCardProvider, loadedPaymentOptionListRepositoryProvider, 0)));

        // Токенизация платежа
        paymentAuthComponent = new ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthComponentFactory(
                tokenizeDep, loadedPaymentOptionListRepositoryProvider,
                new ru.evtatia.sdk.kassa.payments.contract.di.ContractTokenizeFactory(contractDep,
                        testParametersProvider,
                        paymentParametersProvider,
                        profilerProvider,
                        secureModule,
                        paymentAuthTokenRepositoryProvider,
                        tmxProvider),
                checkPaymentAuthRequiredGatewayProvider,
                paymentAuthTokenRepositoryProvider,
                1
        );
        // The tokenize reporter needs metrics, the auth-type parameter and money-auth parameters.
        // tokenizeComponent takes it, so it is assigned before that component.
        tokenizeProvider = hc.a_2.a(new TokenizeScreenReporterFactory(metricsDep, metricsProvider,
                userAuthTypeParamProvider, moneyAuthProvider));

        // uiParameters is wrapped here through hc.c_2.a inline. No provider field keeps that
        // result; only the raw final field does.
        tokenizeComponent = new ru.evtatia.sdk.kassa.payments.tokenize.di.TokenizeViewModelFactory(tokenizeDep,
                paymentAuthComponent, metricsProvider, tokenizeProvider, paymentParametersProvider,
                hc.c_2.a(uiParameters), userAuthInfoRepositoryProvider, userAuthTypeParamProvider, moneyAuthProvider);

        // KeyStorageFactory's second use (trailing 1) uses coreDep and test parameters, unlike the
        // key storage built earlier.
        navigationProvider = hc.a_2.a(new KeyStorageFactory(coreDep, contextProvider, testParametersProvider, 1));
        metricsAnalyticsProvider = hc.a_2.a(new AnalyticsReporterFactory(metricsDep, reporterProvider));
    }

    /**
     * Each call builds a new map and factory around the same component instances. All six values
     * are assigned unconditionally in the constructor.
     */
    public final ViewModelKeyedFactory viewModelFactory() {
        // Фабрики вью-моделей по ключам экранов
        a2.a_2 creators = new a2.a_2(6);
        // String keys are matched case-sensitively. "PaymentOptionList" and "MoneyAuth" are mixed
        // case, while the other four are upper case.
        creators.d("PaymentOptionList", paymentOptionListComponent);
        creators.d("MoneyAuth", userAuthComponent);
        creators.d("CONTRACT", contractViewComponent);
        // PAYMENT_AUTH maps to paymentAuthFactory, not to the field named paymentAuthComponent.
        creators.d("PAYMENT_AUTH", paymentAuthFactory);
        creators.d("UNBIND_CARD", unbindCardComponent);
        // tokenizeComponent already contains paymentAuthComponent, so the tokenize screen reaches
        // it through this entry.
        creators.d("TOKENIZE", tokenizeComponent);
        // The raw Map from creators.a() goes directly into ViewModelKeyedFactory.
        Map map = creators.a();
        return new ViewModelKeyedFactory(map);
    }

}

/*
 * Builds the select-account Fragment for dependency injection by holding a SelectAccountModule and
 * eight InstanceProviders, one for each argument the module's provideSelectAccountFragment method
 * takes. The static create method and the constructor only store these references, so no
 * dependency is resolved until get is called. get then pulls one value from each provider and
 * hands them, with the module, to the static provideSelectAccountFragment. That method delegates
 * to the module and passes the result to ProvisionCheck.checkProvided before returning it. It can
 * also be called directly with values that are already resolved, which skips the providers.
 */
package ru.evtatia.sdk.auth.api.account.select.di;

import androidx.fragment.app.Fragment;

import factories.InstanceFactory;

import providers.InstanceProvider;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.api.enrollment.EnrollmentRepository;
import ru.evtatia.sdk.auth.api.login.LoginRepository;
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryRepository;
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository;
import ru.evtatia.sdk.auth.router.ProcessMapper;
import ru.evtatia.sdk.auth.router.Router;
import ru.evtatia.sdk.auth.utils.ResourceMapper;

import checks.ProvisionCheck;

/**
 * Factory that provides the select-account fragment from SelectAccountModule.
 */
public final class SelectAccountModule_ProvideSelectAccountFragmentFactory implements InstanceFactory<Fragment> {
    /**
     * The module does the actual construction, and it is passed as is rather than through a
     * provider.
     */
    private final SelectAccountModule module;
    private final InstanceProvider<LoginRepository> loginApiRepositoryProvider;
    private final InstanceProvider<EnrollmentRepository> enrollmentApiRepositoryProvider;
    private final InstanceProvider<PasswordRecoveryRepository> passwordRecoveryRepositoryProvider;
    private final InstanceProvider<ServerTimeRepository> serverTimeRepositoryProvider;
    private final InstanceProvider<Router> routerProvider;
    private final InstanceProvider<ProcessMapper> processMapperProvider;
    private final InstanceProvider<ResourceMapper> resourceMapperProvider;
    private final InstanceProvider<AnalyticsLogger> analyticsLoggerProvider;

    /**
     * Only stores references and queries no provider, so building the factory resolves nothing and
     * every dependency is fetched later in get.
     */
    public SelectAccountModule_ProvideSelectAccountFragmentFactory(SelectAccountModule module, InstanceProvider<LoginRepository> loginApiRepositoryProvider, InstanceProvider<EnrollmentRepository> enrollmentApiRepositoryProvider, InstanceProvider<PasswordRecoveryRepository> passwordRecoveryRepositoryProvider, InstanceProvider<ServerTimeRepository> serverTimeRepositoryProvider, InstanceProvider<Router> routerProvider, InstanceProvider<ProcessMapper> processMapperProvider, InstanceProvider<ResourceMapper> resourceMapperProvider, InstanceProvider<AnalyticsLogger> analyticsLoggerProvider) {
        this.module = module;
        this.loginApiRepositoryProvider = loginApiRepositoryProvider;
        this.enrollmentApiRepositoryProvider = enrollmentApiRepositoryProvider;
        this.passwordRecoveryRepositoryProvider = passwordRecoveryRepositoryProvider;
        this.serverTimeRepositoryProvider = serverTimeRepositoryProvider;
        this.routerProvider = routerProvider;
        this.processMapperProvider = processMapperProvider;
        this.resourceMapperProvider = resourceMapperProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    /**
     * Takes the same arguments as the constructor and gives the same result, and it returns a new
     * factory on every call.
     */
    public static SelectAccountModule_ProvideSelectAccountFragmentFactory create(SelectAccountModule module, InstanceProvider<LoginRepository> loginApiRepositoryProvider, InstanceProvider<EnrollmentRepository> enrollmentApiRepositoryProvider, InstanceProvider<PasswordRecoveryRepository> passwordRecoveryRepositoryProvider, InstanceProvider<ServerTimeRepository> serverTimeRepositoryProvider, InstanceProvider<Router> routerProvider, InstanceProvider<ProcessMapper> processMapperProvider, InstanceProvider<ResourceMapper> resourceMapperProvider, InstanceProvider<AnalyticsLogger> analyticsLoggerProvider) {
        return new SelectAccountModule_ProvideSelectAccountFragmentFactory(module, loginApiRepositoryProvider, enrollmentApiRepositoryProvider, passwordRecoveryRepositoryProvider, serverTimeRepositoryProvider, routerProvider, processMapperProvider, resourceMapperProvider, analyticsLoggerProvider);
    }

    /**
     * Forwards all eight values to the module unchanged, in the order it declares them, and
     * returns the module's fragment only after checkProvided has been called on it.
     */
    public static Fragment provideSelectAccountFragment(SelectAccountModule instance, LoginRepository loginRepository, EnrollmentRepository enrollmentRepository, PasswordRecoveryRepository passwordRecoveryRepository, ServerTimeRepository serverTimeRepository, Router router, ProcessMapper processMapper, ResourceMapper resourceMapper, AnalyticsLogger analyticsLogger) {
        Fragment fragment = instance.provideSelectAccountFragment(loginRepository, enrollmentRepository, passwordRecoveryRepository, serverTimeRepository, router, processMapper, resourceMapper, analyticsLogger);
        // Runs before the return, so whatever this check applies sees exactly the object the
        // module produced.
        ProvisionCheck.checkProvided(fragment);
        return fragment;
    }

    @Override
    public Fragment get() {
        // Every call queries all eight providers again and asks the module again. Whether the
        // fragment is shared or new depends on the providers and the module, not on this factory.
        return provideSelectAccountFragment(this.module, this.loginApiRepositoryProvider.get(), this.enrollmentApiRepositoryProvider.get(), this.passwordRecoveryRepositoryProvider.get(), this.serverTimeRepositoryProvider.get(), this.routerProvider.get(), this.processMapperProvider.get(), this.resourceMapperProvider.get(), this.analyticsLoggerProvider.get());
    }
}

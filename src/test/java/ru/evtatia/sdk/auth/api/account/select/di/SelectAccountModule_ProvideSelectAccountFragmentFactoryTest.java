/*
 * Checks the generated provider factory for the select-account fragment. create pairs the module
 * with one supplier per dependency, and get is expected to pass each supplied object to the
 * module's provide method and return the fragment it builds. The test then swaps in a module whose
 * provide method returns null and expects get to throw NullPointerException instead of handing out
 * null.
 */
package ru.evtatia.sdk.auth.api.account.select.di;

import static org.junit.Assert.*;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.api.enrollment.EnrollmentRepository;
import ru.evtatia.sdk.auth.api.login.LoginRepository;
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryRepository;
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository;
import ru.evtatia.sdk.auth.router.*;
import ru.evtatia.sdk.auth.utils.ResourceMapper;

@RunWith(RobolectricTestRunner.class)
public class SelectAccountModule_ProvideSelectAccountFragmentFactoryTest {
    /**
     * Empty anonymous implementations give each dependency its own identity, so assertSame can
     * prove the fragment holds the exact instance its supplier returned.
     */
    private final LoginRepository login = new LoginRepository() { };
    private final EnrollmentRepository enrollment = new EnrollmentRepository() { };
    private final PasswordRecoveryRepository recovery = new PasswordRecoveryRepository() { };
    private final ServerTimeRepository serverTime = new ServerTimeRepository() { };
    private final Router router = new Router() { };
    private final ProcessMapper processMapper = new ProcessMapper() { };
    private final ResourceMapper resourceMapper = new ResourceMapper() { };
    private final AnalyticsLogger analytics = new AnalyticsLogger() { };

    /**
     * Every supplier is a lambda returning the same field on each call, so fragments built by one
     * factory share their dependencies, and only the module differs between the factories the test
     * makes.
     */
    private SelectAccountModule_ProvideSelectAccountFragmentFactory factory(SelectAccountModule module) {
        return SelectAccountModule_ProvideSelectAccountFragmentFactory.create(module, () -> login, () -> enrollment,
                () -> recovery, () -> serverTime, () -> router, () -> processMapper, () -> resourceMapper, () -> analytics);
    }

    @Test
    public void getBuildsAFreshFragmentFromTheProvidersAndRejectsNull() {
        SelectAccountModule_ProvideSelectAccountFragmentFactory factory = factory(new SelectAccountModule());
        SelectAccountModule.SelectAccountFragment fragment = (SelectAccountModule.SelectAccountFragment) factory.get();
        assertSame(login, fragment.loginRepository);
        assertSame(router, fragment.router);
        assertSame(analytics, fragment.analyticsLogger);
        // A second get must yield a different fragment, which shows the factory does not cache the
        // module's result.
        assertNotSame(fragment, factory.get());

        // Overriding the provide method to return null lets the test reach the factory's null
        // check with the same eight suppliers.
        SelectAccountModule nullModule = new SelectAccountModule() {
            @Override
            public Fragment provideSelectAccountFragment(LoginRepository a, EnrollmentRepository b, PasswordRecoveryRepository c,
                    ServerTimeRepository d, Router e, ProcessMapper f, ResourceMapper g, AnalyticsLogger h) {
                return null;
            }
        };
        try {
            factory(nullModule).get();
            fail();
        } catch (NullPointerException expected) {
        }
    }
}

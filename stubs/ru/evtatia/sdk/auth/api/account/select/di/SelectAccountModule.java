// Stand-in for the sign-in SDK's select-account module: builds the account selection screen with
// its dependencies.
package ru.evtatia.sdk.auth.api.account.select.di;

import androidx.fragment.app.Fragment;

import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.api.enrollment.EnrollmentRepository;
import ru.evtatia.sdk.auth.api.login.LoginRepository;
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryRepository;
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository;
import ru.evtatia.sdk.auth.router.ProcessMapper;
import ru.evtatia.sdk.auth.router.Router;
import ru.evtatia.sdk.auth.utils.ResourceMapper;

public class SelectAccountModule {
    public Fragment provideSelectAccountFragment(LoginRepository loginRepository, EnrollmentRepository enrollmentRepository, PasswordRecoveryRepository passwordRecoveryRepository, ServerTimeRepository serverTimeRepository, Router router, ProcessMapper processMapper, ResourceMapper resourceMapper, AnalyticsLogger analyticsLogger) {
        SelectAccountFragment fragment = new SelectAccountFragment();
        fragment.loginRepository = loginRepository;
        fragment.enrollmentRepository = enrollmentRepository;
        fragment.passwordRecoveryRepository = passwordRecoveryRepository;
        fragment.serverTimeRepository = serverTimeRepository;
        fragment.router = router;
        fragment.processMapper = processMapper;
        fragment.resourceMapper = resourceMapper;
        fragment.analyticsLogger = analyticsLogger;
        return fragment;
    }

    /** The account selection screen, holding what it works with. */
    public static class SelectAccountFragment extends Fragment {
        public LoginRepository loginRepository;
        public EnrollmentRepository enrollmentRepository;
        public PasswordRecoveryRepository passwordRecoveryRepository;
        public ServerTimeRepository serverTimeRepository;
        public Router router;
        public ProcessMapper processMapper;
        public ResourceMapper resourceMapper;
        public AnalyticsLogger analyticsLogger;
    }
}

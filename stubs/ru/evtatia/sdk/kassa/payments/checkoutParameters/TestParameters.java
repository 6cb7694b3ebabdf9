// Stand-in for the payment SDK's checkout parameters: logging and the Google Pay test environment.
package ru.evtatia.sdk.kassa.payments.checkoutParameters;

import java.io.Serializable;

public final class TestParameters implements Serializable {
    public final boolean showLogs;
    public final boolean googlePayTestEnvironment;

    public TestParameters(boolean showLogs) {
        this(showLogs, false);
    }

    public TestParameters(boolean showLogs, boolean googlePayTestEnvironment) {
        this.showLogs = showLogs;
        this.googlePayTestEnvironment = googlePayTestEnvironment;
    }
}

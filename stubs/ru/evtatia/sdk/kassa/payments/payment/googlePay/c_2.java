// Stand-in for the payment SDK's Google Pay check (obfuscated name): d reports errors.
package ru.evtatia.sdk.kassa.payments.payment.googlePay;

import ru.evtatia.sdk.kassa.payments.metrics.ErrorReporter;

public class c_2 {
    public final ErrorReporter d;

    public c_2(ErrorReporter reporter) {
        this.d = reporter;
    }
}

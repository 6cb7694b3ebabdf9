// Stand-in for the payment SDK's error reporter.
package ru.evtatia.sdk.kassa.payments.metrics;

public interface ErrorReporter {
    void a(Exception error);
}

// Stand-in for the payment SDK's metrics reporter (a type the object graph passes around).
package ru.evtatia.sdk.kassa.payments.metrics;

public interface Reporter {
}

// Stand-in for the payment SDK's failure mapper (a type the object graph passes around).
package ru.evtatia.sdk.kassa.payments.api.failures;

public interface FailureMapper {
}

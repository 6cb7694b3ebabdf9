// Stand-in for the payment SDK's auth type parameter (a type the object graph passes around).
package ru.evtatia.sdk.kassa.payments.metrics;

public interface UserAuthTypeParamProvider {
}

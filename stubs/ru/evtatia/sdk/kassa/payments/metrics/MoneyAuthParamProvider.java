// Stand-in for the payment SDK's money auth parameter (a type the object graph passes around).
package ru.evtatia.sdk.kassa.payments.metrics;

public interface MoneyAuthParamProvider {
}

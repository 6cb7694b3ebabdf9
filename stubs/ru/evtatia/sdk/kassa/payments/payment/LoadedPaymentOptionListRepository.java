// Stand-in for the payment SDK's loaded payment options (a type the object graph passes around).
package ru.evtatia.sdk.kassa.payments.payment;

public interface LoadedPaymentOptionListRepository {
}

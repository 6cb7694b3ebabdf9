// Stand-in for the payment SDK's auth-required check (a type the object graph passes around).
package ru.evtatia.sdk.kassa.payments.payment;

public interface CheckPaymentAuthRequiredGateway {
}

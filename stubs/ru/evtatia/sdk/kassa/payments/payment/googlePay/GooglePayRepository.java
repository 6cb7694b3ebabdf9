// Stand-in for the payment SDK's Google Pay repository (a type the object graph passes around).
package ru.evtatia.sdk.kassa.payments.payment.googlePay;

public interface GooglePayRepository {
}

// Stand-in for the payment SDK's payment method repository (a type the object graph passes around).
package ru.evtatia.sdk.kassa.payments.payment;

public interface PaymentMethodRepository {
}

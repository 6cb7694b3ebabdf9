// Stand-in for the payment SDK's payment option gateway (a type the object graph passes around).
package ru.evtatia.sdk.kassa.payments.payment;

public interface PaymentOptionGateway {
}

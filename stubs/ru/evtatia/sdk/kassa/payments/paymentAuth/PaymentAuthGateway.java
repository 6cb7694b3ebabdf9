// Stand-in for the payment SDK's payment auth gateway (a type the object graph passes around).
package ru.evtatia.sdk.kassa.payments.paymentAuth;

public interface PaymentAuthGateway {
}

// Stand-in for the payment SDK's option list gateway (a type the object graph passes around).
package ru.evtatia.sdk.kassa.payments.payment.loadOptionList;

public interface PaymentOptionListGateway {
}

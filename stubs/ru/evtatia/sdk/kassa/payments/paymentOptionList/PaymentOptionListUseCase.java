// Stand-in for the payment SDK's option list use case (a type the object graph passes around).
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

public interface PaymentOptionListUseCase {
}

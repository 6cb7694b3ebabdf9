// Stand-in for the payment SDK's checkout parameters: a payment method offered at checkout.
package ru.evtatia.sdk.kassa.payments.checkoutParameters;

public enum PaymentMethodType {
    BANK_CARD
}

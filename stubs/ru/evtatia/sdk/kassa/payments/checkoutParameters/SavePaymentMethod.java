// Stand-in for the payment SDK's checkout parameters: whether the payment method is saved.
package ru.evtatia.sdk.kassa.payments.checkoutParameters;

public enum SavePaymentMethod {
    OFF
}

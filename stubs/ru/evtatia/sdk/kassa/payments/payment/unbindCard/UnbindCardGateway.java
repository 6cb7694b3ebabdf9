// Stand-in for the payment SDK's card unbinding gateway (a type the object graph passes around).
package ru.evtatia.sdk.kassa.payments.payment.unbindCard;

public interface UnbindCardGateway {
}

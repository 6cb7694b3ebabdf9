/*
 * Set of accepted payment types that starts with BANK_CARD as its only member.
 */
package billing;

import java.util.HashSet;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType;

public final class PaymentMethodSet extends HashSet<PaymentMethodType> {

    public PaymentMethodSet() {
        add(PaymentMethodType.BANK_CARD);
    }
}

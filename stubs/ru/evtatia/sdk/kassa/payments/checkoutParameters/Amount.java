// Stand-in for the payment SDK's checkout parameters: a sum of money.
package ru.evtatia.sdk.kassa.payments.checkoutParameters;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Currency;

public final class Amount implements Serializable {
    public final BigDecimal value;
    public final Currency currency;

    public Amount(BigDecimal value, Currency currency) {
        this.value = value;
        this.currency = currency;
    }
}

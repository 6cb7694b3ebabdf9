// Stand-in for the payment SDK's checkout parameters: Google Pay settings (defaults only).
package ru.evtatia.sdk.kassa.payments.checkoutParameters;

import java.io.Serializable;

public final class GooglePayParameters implements Serializable {
    public GooglePayParameters() {
    }
}

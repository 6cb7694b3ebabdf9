// Stand-in for the payment SDK's checkout parameters: screen settings (defaults only).
package ru.evtatia.sdk.kassa.payments.checkoutParameters;

import java.io.Serializable;

public final class UiParameters implements Serializable {
    public UiParameters() {
    }
}

// Stand-in for the payment SDK's checkout parameters: what is paid, to which shop, and how.
package ru.evtatia.sdk.kassa.payments.checkoutParameters;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public final class PaymentParameters implements Serializable {
    public final Amount amount;
    public final String title;
    public final String subtitle;
    public final String clientApplicationKey;
    public final String shopId;
    public final SavePaymentMethod savePaymentMethod;
    public final HashSet<PaymentMethodType> paymentMethodTypes;
    public final String gatewayId;
    public final String customReturnUrl;
    public final String userPhoneNumber;
    public final GooglePayParameters googlePayParameters;
    public final String authCenterClientId;
    public final String customerId;

    public PaymentParameters(Amount amount, String title, String subtitle, String clientApplicationKey, String shopId,
            SavePaymentMethod savePaymentMethod, Set<PaymentMethodType> paymentMethodTypes, String gatewayId,
            String customReturnUrl, String userPhoneNumber, GooglePayParameters googlePayParameters,
            String authCenterClientId, String customerId) {
        this.amount = amount;
        this.title = title;
        this.subtitle = subtitle;
        this.clientApplicationKey = clientApplicationKey;
        this.shopId = shopId;
        this.savePaymentMethod = savePaymentMethod;
        this.paymentMethodTypes = new HashSet<>(paymentMethodTypes);
        this.gatewayId = gatewayId;
        this.customReturnUrl = customReturnUrl;
        this.userPhoneNumber = userPhoneNumber;
        this.googlePayParameters = googlePayParameters;
        this.authCenterClientId = authCenterClientId;
        this.customerId = customerId;
    }
}

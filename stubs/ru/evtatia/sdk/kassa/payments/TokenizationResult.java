// Stand-in for the payment SDK's tokenization result: the payment token the checkout produced.
package ru.evtatia.sdk.kassa.payments;

public final class TokenizationResult {
    private final String paymentToken;

    public TokenizationResult(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public String getPaymentToken() {
        return paymentToken;
    }
}

// Stand-in for the payment SDK's checkout entry point: the tokenize intent names the SDK's screen by an
// action nothing on this machine handles, and the tokenization result carries a token only where the
// caller (a test) put one into the result intent under EXTRA_PAYMENT_TOKEN.
package ru.evtatia.sdk.kassa.payments;

import android.content.Context;
import android.content.Intent;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters;

public final class Checkout {
    public static final String ACTION_TOKENIZE = "ru.evtatia.sdk.kassa.payments.action.TOKENIZE";
    public static final String EXTRA_PAYMENT_PARAMETERS = "ru.evtatia.sdk.kassa.payments.extra.PAYMENT_PARAMETERS";
    public static final String EXTRA_TEST_PARAMETERS = "ru.evtatia.sdk.kassa.payments.extra.TEST_PARAMETERS";
    public static final String EXTRA_PAYMENT_TOKEN = "ru.evtatia.sdk.kassa.payments.extra.PAYMENT_TOKEN";

    public static Intent createTokenizeIntent(Context context, PaymentParameters paymentParameters, TestParameters testParameters) {
        return new Intent(ACTION_TOKENIZE)
            .putExtra(EXTRA_PAYMENT_PARAMETERS, paymentParameters)
            .putExtra(EXTRA_TEST_PARAMETERS, testParameters);
    }

    public static TokenizationResult createTokenizationResult(Intent data) {
        String token = data.getStringExtra(EXTRA_PAYMENT_TOKEN);
        if (token == null) {
            throw new IllegalArgumentException("No tokenization result in the intent");
        }
        return new TokenizationResult(token);
    }
}

// Stand-in for the payment SDK's save-payment-method info screen.
package ru.evtatia.sdk.kassa.payments.contract;

import android.app.Activity;

public class SavePaymentMethodInfoActivity extends Activity {
}

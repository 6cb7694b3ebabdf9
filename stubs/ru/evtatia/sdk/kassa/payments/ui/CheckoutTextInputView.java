// Stand-in for the payment SDK's text input.
package ru.evtatia.sdk.kassa.payments.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CheckoutTextInputView extends EditText {
    public CheckoutTextInputView(Context context) {
        super(context);
    }

    public CheckoutTextInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

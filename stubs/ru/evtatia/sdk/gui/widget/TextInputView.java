// Stand-in for the sign-in SDK's text input widget.
package ru.evtatia.sdk.gui.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class TextInputView extends FrameLayout {
    public TextInputView(Context context) {
        super(context);
    }

    public static void c(TextInputView input, View view) {
    }
}

// Stand-in for the UI kit's inverse primary button: a plain Button.
package ru.evtatia.sdk.gui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

public class PrimaryButtonInverseView extends android.widget.Button {
    public PrimaryButtonInverseView(Context context) {
        this(context, null);
    }

    public PrimaryButtonInverseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

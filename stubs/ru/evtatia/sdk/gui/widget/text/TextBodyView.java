// Stand-in for the UI kit's body text: a plain TextView.
package ru.evtatia.sdk.gui.widget.text;

import android.content.Context;
import android.util.AttributeSet;

public class TextBodyView extends android.widget.TextView {
    public TextBodyView(Context context) {
        this(context, null);
    }

    public TextBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

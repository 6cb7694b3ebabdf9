// Stand-in for the UI kit's title text: a plain TextView.
package ru.evtatia.sdk.gui.widget.text;

import android.content.Context;
import android.util.AttributeSet;

public class TextTitle1View extends android.widget.TextView {
    public TextTitle1View(Context context) {
        this(context, null);
    }

    public TextTitle1View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

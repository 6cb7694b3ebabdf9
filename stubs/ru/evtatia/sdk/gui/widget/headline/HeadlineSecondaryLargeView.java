// Stand-in for the UI kit's secondary large headline: a plain TextView.
package ru.evtatia.sdk.gui.widget.headline;

import android.content.Context;
import android.util.AttributeSet;

public class HeadlineSecondaryLargeView extends android.widget.TextView {
    public HeadlineSecondaryLargeView(Context context) {
        this(context, null);
    }

    public HeadlineSecondaryLargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

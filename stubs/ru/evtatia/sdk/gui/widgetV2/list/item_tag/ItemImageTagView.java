// Stand-in for the UI kit's list item with an image tag: a plain TextView.
package ru.evtatia.sdk.gui.widgetV2.list.item_tag;

import android.content.Context;
import android.util.AttributeSet;

public class ItemImageTagView extends android.widget.TextView {
    public ItemImageTagView(Context context) {
        this(context, null);
    }

    public ItemImageTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

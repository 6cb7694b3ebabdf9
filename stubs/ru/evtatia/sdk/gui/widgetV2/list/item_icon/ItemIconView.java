// Stand-in for the UI kit's list item with an icon: a plain TextView.
package ru.evtatia.sdk.gui.widgetV2.list.item_icon;

import android.content.Context;
import android.util.AttributeSet;

public class ItemIconView extends android.widget.TextView {
    public ItemIconView(Context context) {
        this(context, null);
    }

    public ItemIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

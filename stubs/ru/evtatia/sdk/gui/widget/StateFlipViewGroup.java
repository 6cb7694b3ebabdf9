// Stand-in for the UI kit's state flipper: shows either its content child (android:tag="content")
// or its empty child (android:tag="empty"); untagged children stay as they are.
package ru.evtatia.sdk.gui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class StateFlipViewGroup extends FrameLayout {
    public StateFlipViewGroup(Context context) {
        this(context, null);
    }

    public StateFlipViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void displayContent() {
        display("content");
    }

    public void displayEmpty() {
        display("empty");
    }

    private void display(String state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Object tag = child.getTag();
            if ("content".equals(tag) || "empty".equals(tag)) {
                child.setVisibility(state.equals(tag) ? VISIBLE : GONE);
            }
        }
    }
}

// Stand-in for the sign-in SDK's large empty-state view: a message with one action button.
package ru.evtatia.sdk.auth.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

public class EmptyStateLargeView extends LinearLayout {
    private final Button actionButton;

    public EmptyStateLargeView(Context context) {
        this(context, null);
    }

    public EmptyStateLargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        actionButton = new Button(context);
        addView(actionButton);
    }

    public Button getActionButton() {
        return actionButton;
    }

    /** The listener runs when the action button is clicked. */
    public void setActionListener(Runnable listener) {
        actionButton.setOnClickListener(v -> listener.run());
    }
}

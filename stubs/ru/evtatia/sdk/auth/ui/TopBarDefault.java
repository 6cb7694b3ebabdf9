// Stand-in for the sign-in SDK's top bar: a bar holding the toolbar that screens set as their
// action bar.
package ru.evtatia.sdk.auth.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

public class TopBarDefault extends FrameLayout {
    private final Toolbar toolbar;

    public TopBarDefault(Context context) {
        this(context, null);
    }

    public TopBarDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
        toolbar = new Toolbar(context);
        addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Toolbar getToolbar() {
        return toolbar;
    }
}

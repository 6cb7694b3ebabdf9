// Stand-in for Play Core's review service (obfuscated f): the app context it works in.
package com.google.android.play.core.review;

import android.content.Context;

public class f {
    public final Context context;

    public f(Context context) {
        this.context = context;
    }
}

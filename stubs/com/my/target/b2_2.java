// Stand-in for a myTarget internal (obfuscated name): image loading; a_2 hears whether it worked.
package com.my.target;

import android.content.Context;

import com.my.target.common.models.ImageData;

import java.lang.ref.WeakReference;

public class b2_2 {
    public interface a_2 {
        void a(boolean success);
    }

    /** Hands the result on unless the weakly held target is gone. */
    public static void a(WeakReference reference, ImageData image, a_2 callback, boolean success) {
        if (reference.get() != null) {
            callback.a(success);
        }
    }

    public static void a(b2_2 loader, Context context) {
    }
}

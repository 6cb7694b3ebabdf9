// Stand-in for Crashlytics' Logger under an obfuscated Play Core name: d is the shared logger.
package com.google.android.play.core.assetpacks;

import android.util.Log;

public class z_2 {
    public static final z_2 d = new z_2();

    public void c(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void f(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}

// Stand-in helper for the Play Games screens: an intent for the screen with the given action,
// answered at once.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

final class UiIntents {
    private UiIntents() {
    }

    static Task<Intent> screen(Intent intent) {
        TaskCompletionSource<Intent> source = new TaskCompletionSource<>();
        source.setResult(intent.setPackage("com.google.android.play.games"));
        return source.getTask();
    }
}

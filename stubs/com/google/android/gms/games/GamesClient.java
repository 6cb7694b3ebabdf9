// Stand-in for Play Games' GamesClient: the popup view and the settings screen.
package com.google.android.gms.games;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.tasks.Task;

public class GamesClient {
    public static final String ACTION_SETTINGS = "com.google.android.gms.games.SHOW_SETTINGS";

    /**
     * The view is ignored and the task is already complete; no popups are shown.
     */
    public Task<Void> setViewForPopups(View view) {
        com.google.android.gms.tasks.TaskCompletionSource<Void> source = new com.google.android.gms.tasks.TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    public Task<Intent> getSettingsIntent() {
        return UiIntents.screen(new Intent(ACTION_SETTINGS));
    }
}

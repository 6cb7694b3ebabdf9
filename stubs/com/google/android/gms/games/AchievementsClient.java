// Stand-in for Play Games' AchievementsClient. The achievements are held in memory in `held`
// (the game's definitions with the player's progress); increments unlock at the total steps.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

public class AchievementsClient {
    public static final String ACTION_ACHIEVEMENTS = "com.google.android.gms.games.VIEW_ACHIEVEMENTS";
    public static final List<Achievement> held = new ArrayList<>();

    /**
     * forceReload is ignored: the buffer always wraps the in-memory held list and is never marked
     * stale.
     */
    public Task<AnnotatedData<AchievementBuffer>> load(boolean forceReload) {
        TaskCompletionSource<AnnotatedData<AchievementBuffer>> source = new TaskCompletionSource<>();
        synchronized (held) {
            source.setResult(new AnnotatedData<>(new AchievementBuffer(held), false));
        }
        return source.getTask();
    }

    public void increment(String id, int numSteps) {
        synchronized (held) {
            for (Achievement a : held) {
                if (a.getAchievementId().equals(id) && numSteps > 0) {
                    com.google.android.gms.games.achievement.AchievementProgress.add(a, numSteps);
                }
            }
        }
    }

    public Task<Intent> getAchievementsIntent() {
        return UiIntents.screen(new Intent(ACTION_ACHIEVEMENTS));
    }
}

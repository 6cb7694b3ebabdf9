// Stand-in helper of the achievements client: adds steps and unlocks at the total.
package com.google.android.gms.games.achievement;

public final class AchievementProgress {
    private AchievementProgress() {
    }

    public static void add(Achievement a, int steps) {
        a.currentSteps = Math.min(a.getTotalSteps(), a.currentSteps + steps);
        if (a.currentSteps >= a.getTotalSteps()) {
            a.state = Achievement.STATE_UNLOCKED;
        }
    }
}

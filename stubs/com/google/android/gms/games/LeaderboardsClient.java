// Stand-in for Play Games' LeaderboardsClient: leaderboard screens, and submitted scores kept in
// memory (each player's best per leaderboard, in `scores`).
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LeaderboardsClient {
    public static final String ACTION_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD_SCORES";
    public static final String ACTION_ALL_LEADERBOARDS = "com.google.android.gms.games.VIEW_LEADERBOARDS";
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";
    /** "leaderboardId/playerId" to best score. */
    public static final Map<String, Long> scores = new ConcurrentHashMap<>();
    private final GoogleSignInAccount account;

    LeaderboardsClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return UiIntents.screen(new Intent(ACTION_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId));
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return UiIntents.screen(new Intent(ACTION_ALL_LEADERBOARDS));
    }

    public void submitScore(String leaderboardId, long score) {
        // Math::max keeps the highest score even for a leaderboard that Play Games ranks
        // lower-is-better, and there are no time spans.
        scores.merge(leaderboardId + "/" + account.getId(), score, Math::max);
    }
}

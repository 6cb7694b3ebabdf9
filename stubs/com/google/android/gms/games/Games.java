// Stand-in for Play Games' entry point: the clients of the signed-in account.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {
    private Games() {
    }

    public static GamesClient getGamesClient(Activity activity, GoogleSignInAccount account) {
        return new GamesClient();
    }

    public static PlayersClient getPlayersClient(Activity activity, GoogleSignInAccount account) {
        return new PlayersClient(account);
    }

    public static AchievementsClient getAchievementsClient(Activity activity, GoogleSignInAccount account) {
        return new AchievementsClient();
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        return new LeaderboardsClient(account);
    }

    /**
     * Only the snapshots client rejects a null account up front; the players and leaderboards
     * clients fail later, on reading its id.
     */
    public static SnapshotsClient getSnapshotsClient(Activity activity, GoogleSignInAccount account) {
        if (account == null) {
            throw new IllegalStateException("Not signed in");
        }
        return new SnapshotsClient(account);
    }
}

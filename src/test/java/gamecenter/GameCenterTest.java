/*
 * Exercises AMTRoot's gameCenter* entry points on a MainActivity that Robolectric sets up. Play
 * services count as present only when a package named com.google.android.gms is installed in the
 * shadow package manager. Each test's start waits for the sign-in holder and the advertising id,
 * creates the native root if needed, and registers status callback 7. That is why every login
 * status line the tests await ends in 7. Game service screens show up as activities started for a
 * result; the test feeds their outcome back with receiveResult and then awaits the engine's answer
 * among ShadowEngine's lines.
 */
package gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.companyname.TrenchAssault.MainActivity;
import com.evriren.AMTRoot;
import com.evriren.ShadowEngine;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.play.core.review.b_2;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Game services as the engine uses them: AMTRoot's gameCenter* calls on the started launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEngine.class)
public class GameCenterTest {
    /**
     * The launcher activity of the current test.
     */
    private MainActivity act;
    /**
     * Drives the activity's lifecycle, both during the test and in the teardown after it.
     */
    private ActivityController<MainActivity> controller;

    /** The host ends the activity, so that the next start does not wait for it. */
    @After
    public void stop() {
        // Runs after every test, including failed ones.
        controller.pause().stop().destroy();
    }

    /**
     * playServices decides whether the package is installed before setup, so the activity sees it
     * from its first lookup.
     */
    private void start(boolean playServices) {
        if (playServices) {
            installPlayServices();
        }
        // Drops lines left over from earlier tests.
        ShadowEngine.calls.clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        act = controller.get();
        // Both fields are filled by lookups that start with the activity; without Play services
        // the advertising id becomes an empty string, not null.
        waitFor(() -> act.signInHolder != null && act.advertisingId != null);
        if (act.root == null) {
            // Creates the engine's root directly when the activity has not made one yet.
            act.startNative();
        }
        // Every login status report from here on carries callback id 7.
        AMTRoot.gameCenterSetStatusChecker(7);
    }

    private static void installPlayServices() {
        // The package needs only its name, set both on the package and on its application info.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
    }

    private static void waitFor(BooleanSupplier condition) {
        // A 15 s wall-clock limit; each round advances the looper 20 ms and sleeps 5 ms.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5); // lets background lookups keep pace with the looper's clock
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The next game services screen the game opened. */
    private ShadowActivity.IntentForResult screen(int requestCode) {
        // Runs the posted startActivityForResult first, so the screen is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the next such screen out of the shadow's list, so each call sees a different
        // screen.
        ShadowActivity.IntentForResult screen = shadowOf(act).getNextStartedActivityForResult();
        assertNotNull(screen);
        assertEquals(requestCode, screen.requestCode);
        return screen;
    }

    private static Intent account(String id, String name) {
        // The account id and display name the sign-in result carries back to the game.
        return new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_ID, id).putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, name);
    }

    private void signIn() throws Exception {
        // Login opens the sign-in screen with request code 12014; an OK result for p1/Ann then
        // reports "true false 7", meaning logged in, second flag false, callback 7.
        AMTRoot.gameCenterLogin();
        shadowOf(act).receiveResult(screen(12014).intent, Activity.RESULT_OK, account("p1", "Ann"));
        ShadowEngine.await("onGameCenterLoggedInStatusChanged true false 7");
    }

    @Test
    public void signInThroughTheScreenAndOut() throws Exception {
        start(true);
        assertFalse(act.advertisingId.isEmpty());
        // No account yet: the silent login falls back to the sign-in screen.
        AMTRoot.gameCenterSilentLogin();
        shadowOf(act).receiveResult(screen(12014).intent, Activity.RESULT_OK, account("p1", "Ann"));
        ShadowEngine.await("onGameCenterLoggedInStatusChanged true false 7");
        // Player id and name come from the account extras returned by the screen.
        assertTrue(AMTRoot.gameCenterIsLoggedIn());
        assertEquals("p1", AMTRoot.gameCenterGetPlayerId());
        assertEquals("Ann", AMTRoot.gameCenterGetPlayerName());

        AMTRoot.gameCenterLogout();
        // Logout reports logged out with the second flag false.
        ShadowEngine.await("onGameCenterLoggedInStatusChanged false false 7");
        assertFalse(AMTRoot.gameCenterIsLoggedIn());

        // The user backs out of the screen; later silent logins then no longer open it.
        AMTRoot.gameCenterLogin();
        shadowOf(act).receiveResult(screen(12014).intent, Activity.RESULT_CANCELED, null);
        // Backing out reports false with the second flag true.
        ShadowEngine.await("onGameCenterLoggedInStatusChanged false true 7");
        AMTRoot.gameCenterSilentLogin();
        // After that, a silent login reports false at once, and no new screen is opened.
        ShadowEngine.await("onGameCenterLoggedInStatusChanged false false 7");
        assertNull(shadowOf(act).getNextStartedActivityForResult());
    }

    @Test
    public void playServicesAreCheckedOnResume() {
        // Without Play services, game services report unsupported and the advertising id is empty.
        start(false);
        assertFalse(AMTRoot.gameCenterIsSupported());
        assertEquals("", act.advertisingId);
        installPlayServices();
        // A pause followed by a resume checks again for the package installed meanwhile.
        controller.pause().resume();
        assertTrue(AMTRoot.gameCenterIsSupported());
    }

    @Test
    public void achievementsLoadUpdateAndScreen() throws Exception {
        // AchievementsClient.held is a static list; clearing it keeps entries from earlier tests
        // out.
        AchievementsClient.held.clear();
        // A single incremental achievement, a1, created with the value 4, starts at progress 0.0
        // and locked.
        AchievementsClient.held.add(new Achievement("a1", "First", "Win once", Achievement.TYPE_INCREMENTAL, 4));
        start(true);
        signIn();
        assertTrue(AMTRoot.gameCenterLoadAchievements(11));
        ShadowEngine.await("onGameCenterLoadAchievementsComplete true [a1] [0.0] [false] 11");
        // Uses the achievements kept from the load (the buffer is released by then).
        assertTrue(AMTRoot.gameCenterUpdateAchievementProgress("a1", 50.0, 12));
        ShadowEngine.await("onGameCenterAchievementUpdated true a1 12");
        assertTrue(AMTRoot.gameCenterLoadAchievements(13));
        ShadowEngine.await("onGameCenterLoadAchievementsComplete true [a1] [0.5] [false] 13");

        // A load that cannot start (the account is gone) answers, and does not block the next.
        GoogleSignIn.getClient(act, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut();
        // With the account signed out the load returns false, yet callback 14 still gets a false
        // result with empty arrays.
        assertFalse(AMTRoot.gameCenterLoadAchievements(14));
        ShadowEngine.await("onGameCenterLoadAchievementsComplete false [] [] [] 14");
        // Restores a signed-in account; the next load (15) succeeds again, so the failed load left
        // nothing pending.
        GoogleSignIn.getSignedInAccountFromIntent(account("p1", "Ann"));
        assertTrue(AMTRoot.gameCenterLoadAchievements(15));
        ShadowEngine.await("onGameCenterLoadAchievementsComplete true [a1] [0.5] [false] 15");

        assertTrue(AMTRoot.gameCenterShowAchievementsUI());
        ShadowActivity.IntentForResult shown = screen(12015);
        assertEquals(AchievementsClient.ACTION_ACHIEVEMENTS, shown.intent.getAction());
        // While the achievements screen is open, a second request returns false.
        assertFalse(AMTRoot.gameCenterShowAchievementsUI());
        shadowOf(act).receiveResult(shown.intent, Activity.RESULT_OK, null);
        // Once the screen's result has come back, the screen can be opened again.
        assertTrue(AMTRoot.gameCenterShowAchievementsUI());
    }

    @Test
    public void leaderboardsScoresAndSettings() throws Exception {
        start(true);
        signIn();
        // The leaderboard screen uses request code 12016 and carries the leaderboard id as an
        // extra; an empty id opens the all-leaderboards action instead.
        assertTrue(AMTRoot.gameCenterShowLeaderboardsUI("lb1"));
        ShadowActivity.IntentForResult shown = screen(12016);
        assertEquals("lb1", shown.intent.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID));
        shadowOf(act).receiveResult(shown.intent, Activity.RESULT_OK, null);
        assertTrue(AMTRoot.gameCenterShowLeaderboardsUI(""));
        shown = screen(12016);
        assertEquals(LeaderboardsClient.ACTION_ALL_LEADERBOARDS, shown.intent.getAction());
        shadowOf(act).receiveResult(shown.intent, Activity.RESULT_OK, null);

        // A score of 100 is accepted and a score of 0 is refused.
        assertTrue(AMTRoot.gameCenterSubmitScoreToLeaderboard(100L, "lb1"));
        assertFalse(AMTRoot.gameCenterSubmitScoreToLeaderboard(0L, "lb1"));
        // Submitted scores are kept under "leaderboard/player", here "lb1/p1"; the refused 0 left
        // the 100 in place.
        assertEquals(Long.valueOf(100L), LeaderboardsClient.scores.get("lb1/p1"));

        // Signing out on the settings screen (10001) signs the game out.
        assertTrue(AMTRoot.gameCenterShowSettingsUI());
        // The settings screen uses request code 12017.
        shown = screen(12017);
        assertEquals(GamesClient.ACTION_SETTINGS, shown.intent.getAction());
        shadowOf(act).receiveResult(shown.intent, 10001, null);
        ShadowEngine.await("onGameCenterLoggedInStatusChanged false false 7");
        assertFalse(AMTRoot.gameCenterIsLoggedIn());
    }

    @Test
    public void savedGameLoadsBackAndReviewOpens() throws Exception {
        start(true);
        signIn();
        // Saves the bytes of "level 3" in slot1 under callback 21; loading slot1 under 22 reports
        // the same text back.
        assertTrue(AMTRoot.gameCenterSaveGame("level 3".getBytes(), "slot1", 21));
        ShadowEngine.await("onGameCenterSaveGameFinished true slot1 21");
        assertTrue(AMTRoot.gameCenterLoadGame("slot1", 22));
        ShadowEngine.await("onGameCenterLoadGameFinished level 3 slot1 22");

        assertTrue(AMTRoot.gameCenterShowReviewUI());
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        // Skips other started activities until one with the b_2.ACTION_REVIEW action; a null means
        // none was found, and the assert below then fails.
        do {
            started = shadowOf(act).getNextStartedActivity();
        } while (started != null && !b_2.ACTION_REVIEW.equals(started.getAction()));
        assertNotNull(started);
    }
}

/*
 * Connects Google Play Games services to the engine: it checks Play services availability, signs
 * the player in silently or through the sign-in screen, resolves the current player, loads
 * achievements, and reports snapshot and advertising-id results. Results from Play services tasks
 * arrive in completion listeners and reach the engine as Runnable objects posted through
 * AMTActivity.runOnGlThread. Several public fields hold the shared state. available gates sign-in
 * and every login notification, callbackId and achievementsRequest carry the engine's pending
 * request ids with 0 meaning none, and loginCancelled is mirrored in the LastLoginCancelled shared
 * preference. loadAchievements expects achievementsRequest to be set and the achievements list to
 * exist before it is called.
 */
package gamecenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.evriren.AMTActivity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

public final class GameCenterManager implements GameService
{
  public boolean signedIn = false;
  public boolean available = false;
  public String playerName = "";
  public String playerId = "";
  /**
   * Engine id sent with every login status. While it is 0, notifyLoginStatus and the unavailable
   * path in signIn post nothing.
   */
  public long callbackId = 0;
  /**
   * Engine id of the pending achievement load. onAchievementsLoaded ignores results while it is 0
   * and resets it to 0 after reporting, so each request is answered once.
   */
  public long achievementsRequest = 0;
  /**
   * Number of reloads still allowed when Play services returns stale achievement data; each stale
   * result spends one.
   */
  public int staleRetries = 0;
  public ArrayList<Achievement> achievements = null;
  public GoogleSignInClient signInClient;
  /**
   * The achievements UI listeners clear this when the screen could not be launched.
   */
  public boolean achievementsUiOpen = false;
  /**
   * Records whether the latest sign-in attempt was silent, so onSignInResult can fall back to the
   * interactive screen.
   */
  public boolean silentSignIn = false;
  /**
   * Set after the player cancelled sign-in and persisted as LastLoginCancelled, so that later
   * silent failures do not open the sign-in screen again.
   */
  public boolean loginCancelled = false;

  public GameCenterManager()
  {
    AMTActivity activity = AMTActivity.getInstance();
    // Without an activity the manager stays unavailable, because available keeps its default false
    // and nothing else is set up.
    if (activity == null)
    {
      return;
    }
    // Sets available, and if Play services is missing, disabled or outdated, shows the resolution
    // dialog.
    this.checkPlayServices(true);

    this.loginCancelled = false;
    try
    {
      Context context = AMTActivity.getInstance();
      SharedPreferences prefs = null;
      if (context != null)
      {
        prefs = context.getApplicationContext().getSharedPreferences("AMT_PREFS", Context.MODE_PRIVATE);
      }
      if (prefs != null)
      {
        // Restores the cancel flag saved by setLoginCancelled, so a cancel from an earlier run
        // still blocks the automatic switch to interactive sign-in.
        this.loginCancelled = prefs.getBoolean("LastLoginCancelled", false);
      }
    }
    catch (Exception e)
    {
      AMTActivity.logDebug("GameCenter", "Fail to read from shared prefs: " + e);
    }

    if (this.available)
    {
      try
      {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity.getApplicationContext());
        // Resolves the player for an account left from an earlier session. With a null account the
        // state is cleared at once, and because callbackId is still 0 here, no status is posted.
        this.fillPlayerState(account);
        account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account != null && activity.surfaceView != null)
        {
          GamesClient client = Games.getGamesClient(activity, account);
          // Lets Play Games draw its popups over the engine's surface view.
          client.setViewForPopups(activity.surfaceView);
        }
      }
      catch (Exception e)
      {
        AMTActivity.logDebug("GameCenter", "Exception occured while get last signed in account in Google Play Services: " + e);
      }
    }
  }

  public static void onSnapshotSaved(GameCenterManager manager, boolean success, String name, Exception e, long callbackId)
  {
    if (success)
    {
      AMTActivity.logDebug("GameCenter", "Successfuly save snapshot with name '" + name + "'");
    }
    else
    {
      AMTActivity.logDebug("GameCenter", "Fail to save snapshot with name '" + name + "', exception: " + (e != null ? e.getLocalizedMessage() : "null"));
    }
    // With no activity nothing is posted, and the engine gets no answer for this callbackId.
    AMTActivity activity = AMTActivity.getInstance();
    if (activity != null)
    {
      activity.runOnGlThread(new SnapshotSavedRunnable(success, name, callbackId));
    }
  }

  public static void onSnapshotLoaded(GameCenterManager manager, boolean success, byte[] data, String name, Exception e, long callbackId)
  {
    if (success)
    {
      AMTActivity.logDebug("GameCenter", "Successfuly load snapshot with name '" + name + "'");
    }
    else
    {
      AMTActivity.logDebug("GameCenter", "Fail to load snapshot with name '" + name + "', exception: " + (e != null ? e.getLocalizedMessage() : "null"));
    }
    AMTActivity activity = AMTActivity.getInstance();
    if (activity != null)
    {
      // The success flag is only logged; SnapshotLoadedRunnable receives the data, name and
      // callback id but not the flag.
      activity.runOnGlThread(new SnapshotLoadedRunnable(data, name, callbackId));
    }
  }

  public static SnapshotsClient getSnapshotsClient()
  {
    try
    {
      AMTActivity activity = AMTActivity.getInstance();
      // Any exception, such as one from a null activity, makes this return null, so callers must
      // check for null.
      return Games.getSnapshotsClient(activity, GoogleSignIn.getLastSignedInAccount(activity.getApplicationContext()));
    }
    catch (Exception e)
    {
      AMTActivity.logDebug("GameCenter", "Error while obtaining snapshot client, error: " + e);
      return null;
    }
  }

  /**
   * Looks up the advertising id off the main thread and hands it to the activity's
   * onAdvertisingIdReady. When callback is set, it hears exactly once, from onPostExecute or from
   * onCancelled.
   */
  public static final class AdvertisingIdTask extends AsyncTask<Void, Void, String>
  {
    public AMTActivity callback = null;

    public AdvertisingIdTask(AMTActivity act)
    {
      this.callback = act;
    }

    @Override
    protected String doInBackground(Void... params)
    {
      // Stays empty when there is no activity, when the player limited ad tracking, or when the
      // lookup throws.
      String advertId = "";
      try
      {
        Context context = AMTActivity.getInstance();
        if (context != null)
        {
          AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
          if (!adInfo.isLimitAdTrackingEnabled())
          {
            advertId = adInfo.getId();
          }
        }
      }
      catch (Exception e)
      {
        AMTActivity.logDebug("GameCenter", "Fail to get advertising id: " + e.toString());
      }
      return advertId;
    }

    @Override
    protected void onCancelled()
    {
      if (this.callback != null)
      {
        // A cancelled task reports an empty id, so the activity is not left waiting.
        this.callback.onAdvertisingIdReady("");
      }
    }

    @Override
    protected void onPostExecute(final String result)
    {
      if (this.callback != null)
      {
        this.callback.onAdvertisingIdReady(result);
      }
    }
  }

  public boolean loadAchievements()
  {
    // True only when the asynchronous load was started. Each early failure instead reports at once
    // through onAchievementsLoaded(null).
    boolean result = false;
    try
    {
      AMTActivity activity = AMTActivity.getInstance();
      if (activity == null)
      {
        this.onAchievementsLoaded(null);
        return result;
      }

      Context context = activity.getApplicationContext();
      GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
      if (account == null)
      {
        AMTActivity.logDebug("GameCenter", "Fail to load achievements, because account is null!");
        this.onAchievementsLoaded(null);
      }
      else
      {
        AchievementsClient client = Games.getAchievementsClient(activity, account);
        // false allows cached data, which can come back marked stale; onAchievementsLoaded reloads
        // such data while staleRetries lasts.
        Task<AnnotatedData<AchievementBuffer>> task = client.load(false);
        task.addOnCompleteListener(new OnCompleteListener<AnnotatedData<AchievementBuffer>>() {
          @Override
          public void onComplete(@NonNull Task<AnnotatedData<AchievementBuffer>> task) 
          {
            try
            {
              // A failed task is passed as null, which becomes a failure result with empty arrays.
              onAchievementsLoaded(task.isSuccessful() ? task.getResult() : null);
            }
            catch (Exception e)
            {
              AMTActivity.logDebug("GameCenter", "Exception occured while loading achievements: " + e);
            }
          }
        });
        result = true;
      }
    }
    catch (Exception e)
    {
      AMTActivity.logDebug("GameCenter", "Exception occured while try to load achievements: " + e.getLocalizedMessage());
      this.onAchievementsLoaded(null);
    }
    return result;
  }

  public boolean signIn(boolean silent)
  {
    if (!this.available)
    {
      AMTActivity.logDebug("GameCenter", "Fail to login to Game Center, because it is not supported!");
      AMTActivity activity = AMTActivity.getInstance();
      // The engine hears of the failure only if it is waiting, that is, when callbackId is
      // non-zero.
      if (activity != null && this.callbackId != 0)
      {
        activity.runOnGlThread(new LoginFailedRunnable(this.callbackId));
      }
      return false;
    }

    if (!this.ensureSignInClient())
    {
      return false;
    }
    // When already signed in, nothing is started and no status is posted.
    if (this.signedIn)
    {
      return false;
    }

    try
    {
      AMTActivity activity = AMTActivity.getInstance();
      if (silent)
      {
        // A silent attempt shows no UI. Its result goes to onSignInResult, which may escalate to
        // the sign-in screen.
        signInClient.silentSignIn().addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>() {
          @Override
          public void onComplete(Task<GoogleSignInAccount> task) 
          {
            onSignInResult(task);
          }
        });
      }
      else
      {
        // The sign-in screen's result returns to the activity under request code 12014.
        activity.startActivityForResult(signInClient.getSignInIntent(), 12014);
      }
      // onSignInResult reads this to decide between falling back to the interactive flow and
      // reporting failure.
      silentSignIn = silent;
      return true;
    }
    catch (Exception e)
    {
      AMTActivity.logDebug("GameCenter", "Exception occured while start signin intent: " + e);
    }
    return false;
  }

  public boolean signOut()
  {
    // Returns false without touching state when there is nothing to sign out of, no client or no
    // activity.
    if (!this.signedIn || !this.available)
    {
      return false;
    }

    if (!this.ensureSignInClient())
    {
      return false;
    }

    if (AMTActivity.getInstance() == null)
    {
      return false;
    }

    // Clears the local player state and, if callbackId is set, reports signed-out before the Play
    // services sign-out finishes; LogoutCompleteListener only logs the end.
    this.fillPlayerState(null);
    try
    {
      signInClient.signOut().addOnCompleteListener(AMTActivity.getInstance(), new LogoutCompleteListener());
    }
    catch (Exception e)
    {
      AMTActivity.logDebug("GameCenter", "Exception occured while logout: " + e);
    }
    return true;
  }

  public void checkPlayServices(boolean showDialog)
  {
    try
    {
      Activity activity = AMTActivity.getInstance();
      Context appContext = activity.getApplicationContext();

      GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
      int result = googleAPI.isGooglePlayServicesAvailable(appContext);

      // Any other result, or an exception below, leaves available false. That makes signIn and
      // signOut return false and stops notifyLoginStatus from posting.
      this.available = result == ConnectionResult.SUCCESS;
      if (!this.available)
      {
        if (showDialog)
        {
          AMTActivity.logDebug("GameCenter", "Game Center is not available! Result is " + result);
          // Only these three codes get a dialog, with request code 12013; other failures are only
          // logged.
          if (result == ConnectionResult.SERVICE_MISSING || result == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED || result == ConnectionResult.SERVICE_DISABLED)
          {
            Dialog dlg = googleAPI.getErrorDialog(activity, result, 12013);
            dlg.show();
          }
        }
      }
    }
    catch (Exception e)
    {
      AMTActivity.logDebug("GameCenter", "Exception occured while check Google Play Services for availability: " + e);
      this.available = false;
    }
  }

  public boolean ensureSignInClient()
  {
    // The client is created lazily once and then reused. A failed creation leaves it null, so the
    // next call tries again.
    if (this.signInClient != null)
    {
      return true;
    }

    AMTActivity activity = AMTActivity.getInstance();
    if (activity == null)
    {
      return false;
    }

    try
    {
      signInClient = GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build());
    }
    catch (Exception e)
    {
      AMTActivity.logDebug("GameCenter", "Fail to create GMS Helper, exception is " + e);
      return false;
    }

    return true;
  }


  public void onSignInResult(Task<GoogleSignInAccount> task)
  {
    try
    {
      // A cancelled task is reported as signed out with hasError true, which notifyLoginStatus
      // stores as a cancel.
      if (task.isCanceled())
      {
        this.playerId = "";
        this.playerName = "";
        this.signedIn = false;
        this.notifyLoginStatus(this.callbackId, false, true);
      }
      else
      {
        GoogleSignInAccount accountResult = task.getResult(ApiException.class);
        this.fillPlayerState(accountResult);
      }
    }
    catch (ApiException apiException)
    {
      // Example: a silent attempt answered with SIGN_IN_REQUIRED opens the sign-in screen through
      // signIn(false). If the player had cancelled before, it falls through to the plain failure
      // below instead.
      if (this.silentSignIn && apiException.getStatusCode() == CommonStatusCodes.SIGN_IN_REQUIRED)
      {
        if (!loginCancelled)
        {
          this.signIn(false);
          return;
        }
      }
      else
      {
        // A cancel of the sign-in screen takes the same path as a cancelled task.
        if (apiException.getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) // operation cancelled, not failed
        {
          this.playerId = "";
          this.playerName = "";
          this.signedIn = false;
          this.notifyLoginStatus(this.callbackId, false, true);
          return;
        }

        AMTActivity.logDebug("GameCenter", "signInResult:failed, exception: " + apiException.getLocalizedMessage());
      }

      this.playerId = "";
      this.playerName = "";
      this.signedIn = false;
      // With hasError false, the failure is reported without changing loginCancelled.
      this.notifyLoginStatus(this.callbackId, false, false);
    }
  }

  public void fillPlayerState(GoogleSignInAccount account)
  {
    try
    {
      AMTActivity activity = AMTActivity.getInstance();
      // A null account or a missing activity skips the lookup and ends in the signed-out report at
      // the bottom; signOut relies on this by passing null.
      if (account != null && activity != null)
      {
        PlayersClient client = Games.getPlayersClient(activity, account);
        client.getCurrentPlayer().addOnCompleteListener(new OnCompleteListener<Player>() 
        {
          @Override
          public void onComplete(Task<Player> task) 
          {
            try
            {
              if (task.isComplete() && task.getResult() != null) 
              {
                String playerId = task.getResult().getPlayerId();
                String playerName = task.getResult().getDisplayName();
                // The player counts as signed in only when both the id and the name are non-empty;
                // otherwise the state is cleared below.
                if (playerId != null && playerId.length() > 0 && playerName != null && playerName.length() > 0)
                {
                  GameCenterManager.this.playerId = task.getResult().getPlayerId();
                  GameCenterManager.this.playerName = task.getResult().getDisplayName();
                  signedIn = true;

                  // callbackId is read when the player lookup completes, not when it started.
                  notifyLoginStatus(callbackId, true, false);
                  GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
                  if (account != null)
                  {
                    GamesClient gamesClient = Games.getGamesClient(activity, account);
                    gamesClient.setViewForPopups(activity.surfaceView);
                  }
                  return;
                }
              }
            }
            catch (Exception e)
            {
              AMTActivity.logDebug("GameCenter", "Fail to retrieve Games player info: " + e);
            }

            // Reached on a failed or incomplete task, on an exception, or on an empty id or name.
            playerId = "";
            playerName = "";
            signedIn = false;

            notifyLoginStatus(callbackId, false, false);
          }
        });
        return;
      }
    }
    catch (Exception e)
    {
      AMTActivity.logDebug("GameCenter", "Fail to fill state from account: " + e);
    }

    playerId = "";
    playerName = "";
    signedIn = false;

    notifyLoginStatus(callbackId, false, false);
  }

  public void onAchievementsLoaded(AnnotatedData<AchievementBuffer> buffer)
  {
    // The AchievementBuffer taken here must be released on every path below.
    AchievementBuffer achBuffer = buffer != null ? buffer.get() : null;
    // With no pending request the result is dropped, and the buffer is released here because this
    // path returns early.
    if (this.achievementsRequest == 0)
    {
      AMTActivity.logDebug("GameCenter", "Achievements WTF?");
      if (achBuffer != null)
      {
        achBuffer.release();
      }
      return;
    }

    // Example: with staleRetries at 2, two stale results each trigger a reload and leave 0, and a
    // third stale result is reported as it is. achievementsRequest stays set, so the reload's
    // result answers the same request.
    if (buffer != null && buffer.isStale() && staleRetries > 0)
    {
      AMTActivity.logDebug("GameCenter", "Achievements data is stale, try to reload.");
      --staleRetries;
      this.loadAchievements();
    }
    else
    {
      long callback = this.achievementsRequest;
      boolean success = achBuffer != null;

      // On failure every array has length 0, so the engine gets empty parallel arrays with success
      // false.
      int length = success ? achBuffer.getCount() : 0;
      String [] achievementIDs = new String[length];
      String [] names = new String[length];
      String [] descriptions = new String[length];
      double [] percentages = new double[length];
      boolean [] locked = new boolean[length];
      boolean [] unlocked = new boolean[length];
      if (success)
      {
        for (int i = 0; i < length; i++)
        {
          Achievement achievement = achBuffer.get(i);
          double percent = 0.0;
          if (achievement.getType() == Achievement.TYPE_INCREMENTAL && achievement.getTotalSteps() > 0)
          {
            // Example: 3 of 10 steps gives 0.3. Achievements that are not incremental, or that
            // have a total of 0, keep 0.0.
            percent = (double)achievement.getCurrentSteps() / (double)achievement.getTotalSteps();
          }
          if (percent > 100.0)
          {
            percent = 100;
          }
          else if (percent < 0.0)
          {
            percent = 0.0;
          }

          achievementIDs[i] = achievement.getAchievementId();
          names[i] = achievement.getName();
          descriptions[i] = achievement.getDescription();
          percentages[i] = percent;
          // locked marks hidden achievements and unlocked marks unlocked ones, so a revealed but
          // not yet unlocked achievement has both set to false.
          locked[i] = achievement.getState() == Achievement.STATE_HIDDEN;
          unlocked[i] = achievement.getState() == Achievement.STATE_UNLOCKED;

          // AMTRoot.gameCenterLoadAchievements makes and empties the list before each load. A
          // frozen copy is kept, since the buffer is released below.
          this.achievements.add(achievement.freeze());
        }
      }
      else
      {
        AMTActivity.logDebug("GameCenter", "Fail to load achievements");
      }

      AMTActivity activity = AMTActivity.getInstance();
      if (activity != null)
      {
        activity.runOnGlThread(new AchievementsLoadedRunnable(success, achievementIDs, names, descriptions, percentages, unlocked, locked, callback));
      }

      // Cleared after reporting, so the check above ignores any late result for this request.
      this.achievementsRequest = 0;
    }

    // This release also covers the stale branch, whose buffer is no longer needed once the reload
    // has started.
    if (achBuffer != null)
    {
      achBuffer.release();
    }
  }

  public void notifyLoginStatus(long callbackId, boolean signedIn, boolean hasError)
  {
    // Nothing is posted or saved while callbackId is 0 or Play services is unavailable.
    if (callbackId != 0 && this.available)
    {
      // A success clears the stored cancel, and hasError, which onSignInResult passes for cancels,
      // sets it. A plain failure leaves it unchanged.
      if (signedIn)
      {
        setLoginCancelled(false);
      }
      else if (hasError)
      {
        setLoginCancelled(true);
      }

      AMTActivity activity = AMTActivity.getInstance();
      if (activity != null)
      {
        // hasError is passed as LoginStatusRunnable's hasUI argument.
        activity.runOnGlThread(new LoginStatusRunnable(signedIn, hasError, callbackId));
      }
    }
  }

  /**
   * The games screens answer 10001 when the player signed out inside them: the local state is
   * cleared and the engine hears signed-out, as after signOut().
   */
  public void handleReconnectRequired()
  {
    // signOut clears the state and reports signed-out; when not signed in there is nothing to
    // clear.
    if (this.signedIn)
    {
      this.signOut();
    }
  }

  public void setLoginCancelled(boolean wasCancelled)
  {
    // Writes only on a change, so repeated calls with the same value leave the preferences
    // untouched.
    if (this.loginCancelled != wasCancelled)
    {
      this.loginCancelled = wasCancelled;
      try
      {
        Context context = AMTActivity.getInstance();
        SharedPreferences prefs = null;
        if (context != null)
        {
          prefs = context.getApplicationContext().getSharedPreferences("AMT_PREFS", Context.MODE_PRIVATE);
        }
        if (prefs != null)
        {
          SharedPreferences.Editor prefsEditor = prefs.edit();
          prefsEditor.putBoolean("LastLoginCancelled", this.loginCancelled);
          // apply saves in the background, and the constructor reads this key on the next start.
          prefsEditor.apply();
        }
      }
      catch (Exception e)
      {
        AMTActivity.logDebug("GameCenter", "Fail to write to shared prefs: " + e);
      }
    }
  }
}

/*
 * Completion listener for the task that yields the settings intent; it starts that intent from the
 * current AMTActivity.
 */
package gamecenter;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.evriren.AMTActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Opens the settings screen with request code 12017. A failure clears achievementsUiOpen.
 */
public final class SettingsUiListener implements OnCompleteListener<Intent> 
  {
    public final GameCenterManager gameCenter;

    public SettingsUiListener(GameCenterManager gc)
    {
      this.gameCenter = gc;
    }

    @Override
    public void onComplete(@NonNull Task<Intent> task) 
    {
      try
      {
        AMTActivity activity = AMTActivity.getInstance();
        // getResult throws when the task failed, so a failed task and a failed start both end in
        // the catch.
        activity.startActivityForResult(task.getResult(), 12017); 
      }
      catch (Exception e)
      {
        AMTActivity.logDebug("GameCenter", "Fail to show settings UI, startActivityForResult failed with exception: " + e);
        // Only failure clears the flag here; after a successful start it stays set.
        this.gameCenter.achievementsUiOpen = false;
      }
    }
  }

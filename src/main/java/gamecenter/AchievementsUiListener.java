/*
 * Handles completion of the task that yields the achievements screen intent. It launches that
 * intent with request code 12015, and on any failure it logs and clears the manager's
 * achievementsUiOpen flag.
 */
package gamecenter;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.evriren.AMTActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class AchievementsUiListener implements OnCompleteListener<Intent> 
  {
    public final GameCenterManager gameCenter;

    public AchievementsUiListener(GameCenterManager gc)
    {
      this.gameCenter = gc;
    }

    @Override
    public void onComplete(@NonNull Task<Intent> task) 
    {
      try
      {
        AMTActivity activity = AMTActivity.getInstance();
        // task.getResult throws when the task failed, so a failed intent request also ends in the
        // catch below.
        activity.startActivityForResult(task.getResult(), 12015); 
      }
      catch (Exception e)
      {
        AMTActivity.logDebug("GameCenter", "Fail to show achievements UI, startActivityForResult failed with exception: " + e);
        this.gameCenter.achievementsUiOpen = false;
      }
    }
  }

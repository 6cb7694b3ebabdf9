/*
 * Handles the same task as AchievementsUiListener, with the same failure handling. The only
 * difference is that the intent is launched with request code 12016, so its result arrives under a
 * code distinct from 12015.
 */
package gamecenter;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.evriren.AMTActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class AchievementsUiRetryListener implements OnCompleteListener<Intent> 
  {
    public final GameCenterManager gameCenter;

    public AchievementsUiRetryListener(GameCenterManager gc)
    {
      this.gameCenter = gc;
    }

    @Override
    public void onComplete(@NonNull Task<Intent> task) 
    {
      try
      {
        AMTActivity activity = AMTActivity.getInstance();
        // A failed task makes getResult throw, which clears achievementsUiOpen below.
        activity.startActivityForResult(task.getResult(), 12016); 
      }
      catch (Exception e)
      {
        AMTActivity.logDebug("GameCenter", "Fail to show achievements UI, startActivityForResult failed with exception: " + e);
        this.gameCenter.achievementsUiOpen = false;
      }
    }
  }

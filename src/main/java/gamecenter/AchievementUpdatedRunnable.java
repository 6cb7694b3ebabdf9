/*
 * Carries an achievement id and an engine callback id to the engine's thread, where run reports
 * the update to AMTRoot with the success flag fixed at true.
 */
package gamecenter;

import com.evriren.AMTRoot;

public final class AchievementUpdatedRunnable implements Runnable
  {
    public final String achievementId;
    public final long callbackId;

    public AchievementUpdatedRunnable(String achievementId, long callbackId)
    {
      this.achievementId = achievementId;
      this.callbackId = callbackId;
    }

    @Override
    public void run()
    {
      AMTRoot.onGameCenterAchievementUpdated(true, achievementId, callbackId);
    }
  }

/*
 * Packages the result of an achievement load so it can be handed to the engine on its own thread.
 * GameCenterManager.onAchievementsLoaded builds it and posts it through runOnGlThread, and run
 * forwards every field unchanged to AMTRoot.
 */
package gamecenter;

import com.evriren.AMTRoot;

public final class AchievementsLoadedRunnable implements Runnable
  {
    public final boolean success;
    /**
     * These are parallel arrays indexed by achievement and all of one length, which is 0 when
     * success is false. They are stored as given, not copied.
     */
    public final String[] achievementIDs;
    public final String[] names;
    public final String[] descriptions;
    public final double[] percentages;
    public final boolean[] unlocked;
    public final boolean[] locked;
    public final long callbackId;

    public AchievementsLoadedRunnable(boolean success, String [] achievementIDs, String [] names, String [] descriptions, double [] percentages, boolean [] unlocked, boolean [] locked, long callbackId)
    {
      this.success = success;
      this.achievementIDs = achievementIDs;
      this.names = names;
      this.descriptions = descriptions;
      this.percentages = percentages;
      this.unlocked = unlocked;
      this.locked = locked;
      this.callbackId = callbackId;
    }

    @Override
    public void run()
    {
      AMTRoot.onGameCenterLoadAchievementsComplete(success, achievementIDs, names, descriptions, percentages, unlocked, locked, callbackId);
    }
  }

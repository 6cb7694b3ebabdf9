package amt;

import com.evriren.AMTRoot;

/**
 * Reports an ad reward with an amount of 0.
 */
public final class AdRewardTask implements Runnable {
   public final int type;
   public final long callbackId;

   public AdRewardTask(int type, long callbackId) {
      this.type = type;
      this.callbackId = callbackId;
   }

   public final void run() {
      AMTRoot.onAdReward(this.type, 0, this.callbackId);
   }
}

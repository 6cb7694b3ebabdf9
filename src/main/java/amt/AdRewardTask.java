package amt;

import com.evriren.AMTRoot;

/**
 * Reports an ad reward with the middle argument fixed at 0.
 */
public final class AdRewardTask implements Runnable {
   public final int code;
   public final long value;

   public AdRewardTask(int code, long value) {
      this.code = code;
      this.value = value;
   }

   public final void run() {
      AMTRoot.onAdReward(this.code, 0, this.value);
   }
}

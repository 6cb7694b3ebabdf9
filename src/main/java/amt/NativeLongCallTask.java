/*
 * Calls an engine function with the stored long value. Kind 0 registers for push notifications,
 * and any other kind starts the Facebook login.
 */
package amt;

import com.evriren.AMTRoot;

public final class NativeLongCallTask implements Runnable {
   public final int kind;
   public final long value;

   public NativeLongCallTask(long value, int kind) {
      this.kind = kind;
      this.value = value;
   }

   public final void run() {
      switch (this.kind) {
         case 0:
            AMTRoot.registerForPushNotificationImpl(this.value);
            break;
         default:
            AMTRoot.facebookLoginImpl(this.value);
      }

   }
}

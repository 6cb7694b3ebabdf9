/*
 * Kind 0 tells the engine the app entered the background, and any other kind starts the silent
 * Game Center login.
 */
package amt;

import com.evriren.AMTRoot;

public final class EnterBackgroundTask implements Runnable {
   public final int kind;

   public EnterBackgroundTask(int kind) {
      this.kind = kind;
   }

   public final void run() {
      switch (this.kind) {
         case 0:
            AMTRoot.onEnterBackground();
            break;
         default:
            AMTRoot.gameCenterSilentLoginImpl();
      }

   }
}

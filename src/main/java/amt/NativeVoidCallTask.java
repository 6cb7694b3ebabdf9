/*
 * Calls an engine function that takes no arguments. Kind 0 removes the forced text field, and any
 * other kind logs out of Game Center.
 */
package amt;

import com.evriren.AMTRoot;

public final class NativeVoidCallTask implements Runnable {
   public final int kind;

   public NativeVoidCallTask(int kind) {
      this.kind = kind;
   }

   public final void run() {
      switch (this.kind) {
         case 0:
            AMTRoot.removeTextFieldForcedImpl();
            break;
         default:
            AMTRoot.gameCenterLogoutImpl();
      }

   }
}

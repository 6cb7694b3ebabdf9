package amt;

import com.evriren.AMTRoot;

/**
 * Shows a native message box with a title, a message and a callback id.
 */
public final class MessageBoxTask implements Runnable {
   public final String title;
   public final String message;
   public final long callbackId;

   public MessageBoxTask(String title, String message, long callbackId) {
      this.title = title;
      this.message = message;
      this.callbackId = callbackId;
   }

   public final void run() {
      AMTRoot.showMessageBoxImpl(this.title, this.message, this.callbackId);
   }
}

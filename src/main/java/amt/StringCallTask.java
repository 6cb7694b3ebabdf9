package amt;

import com.evriren.AMTRoot;

/**
 * Shows a native message box with title key, message text and callback id time.
 */
public final class StringCallTask implements Runnable {
   public final String key;
   public final String text;
   public final long time;

   public StringCallTask(String key, String text, long time) {
      this.key = key;
      this.text = text;
      this.time = time;
   }

   public final void run() {
      AMTRoot.showMessageBoxImpl(this.key, this.text, this.time);
   }
}

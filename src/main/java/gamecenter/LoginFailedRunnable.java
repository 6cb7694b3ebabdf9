/*
 * Tells the engine on its thread that login failed, with no error flag, for the given callback id.
 * Nothing is sent if the activity is gone by then.
 */
package gamecenter;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

public final class LoginFailedRunnable implements Runnable
  {
    public final long callbackId;

    public LoginFailedRunnable(long callbackId)
    {
      this.callbackId = callbackId;
    }

    @Override
    public void run()
    {
      AMTActivity activity = AMTActivity.getInstance();
      if (activity != null)
      {
        AMTRoot.onGameCenterLoggedInStatusChanged(false, false, callbackId);
      }
    }
  }

/*
 * Delivers a login status to the engine on its thread, passing signedIn, hasUI and callbackId
 * unchanged. GameCenterManager.notifyLoginStatus fills hasUI from its hasError flag.
 */
package gamecenter;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;

public final class LoginStatusRunnable implements Runnable
  {
    public final boolean signedIn;
    public final boolean hasUI;
    public final long callbackId;

    public LoginStatusRunnable(boolean signedIn, boolean hasUI, long callbackId)
    {
      this.signedIn = signedIn;
      this.hasUI = hasUI;
      this.callbackId = callbackId;
    }

    @Override
    public void run()
    {
      // The engine is told nothing if no activity exists when this runs.
      AMTActivity activity = AMTActivity.getInstance();
      if (activity != null)
      {
        AMTRoot.onGameCenterLoggedInStatusChanged(signedIn, hasUI, callbackId);
      }
    }
  }

/*
 * Handles completion of the Play services sign-out and only logs it. GameCenterManager.signOut has
 * already cleared the player state before making the request.
 */
package gamecenter;

import com.evriren.AMTActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LogoutCompleteListener implements OnCompleteListener<Void> 
  {
    @Override
    public void onComplete(Task<Void> task) 
    {
      AMTActivity.logDebug("GameCenter", "Logged out from Google Play Services");
    }
  }

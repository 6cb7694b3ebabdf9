/*
 * Cancels a GameCenterManager.AdvertisingIdTask with interruption, but only while it is running. A
 * cancelled task then reports an empty id through onCancelled.
 */
package gamecenter;

import android.os.AsyncTask;

public final class CancelTaskRunnable implements Runnable 
  {
    public final GameCenterManager.AdvertisingIdTask task;
    public CancelTaskRunnable(GameCenterManager.AdvertisingIdTask task)
    {
      this.task = task;
    }

    @Override
    public void run() 
    {
      if (this.task.getStatus() == AsyncTask.Status.RUNNING)
      {
        this.task.cancel(true);
      }
    }
  }

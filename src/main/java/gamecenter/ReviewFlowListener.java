/*
 * Continues a review request after the ReviewInfo task completes. On success, the result is passed
 * with the activity to reviewManager.a, and the returned task gets a y0_2 listener registered with
 * the main-thread executor before notifyIfComplete is called. On failure, the task's exception is
 * only logged.
 */
package gamecenter;

import com.evriren.AMTActivity;
import com.google.android.play.core.assetpacks.y0_2;
import com.google.android.play.core.review.ReviewInfo;

import playtasks.CompleteListenerRegistration;
import playtasks.OnPlayTaskCompleteListener;
import playtasks.PlayTask;
import playtasks.PlayTaskExecutor;
import playtasks.PlayTaskExecutors;

public final class ReviewFlowListener implements OnPlayTaskCompleteListener<ReviewInfo>
{
    public final com.google.android.play.core.review.b_2 reviewManager;
    public final AMTActivity activity;

    public ReviewFlowListener(com.google.android.play.core.review.b_2 reviewManager, AMTActivity activity)
    {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

  @Override
  public void onComplete(PlayTask<ReviewInfo> task) 
  {
    if (task.isSuccessful()) 
    {
      // getResult is read only inside the success branch.
      ReviewInfo reviewInfo = task.getResult();

      PlayTask<Void> flow = reviewManager.a(activity, reviewInfo);
      y0_2 listener = new y0_2();
      PlayTaskExecutor executor = PlayTaskExecutors.mainThread;
      flow.listeners.add(new CompleteListenerRegistration(executor, listener));
      flow.notifyIfComplete();
    }
    else
    {
      Exception e;
      // Reading under task.lock makes visible any exception that another thread stored while
      // holding the same lock.
      synchronized (task.lock)
      {
        e = task.exception;
      }
      AMTActivity.logDebug("GameCenter", "Fail to start Google Review App flow, error: " + e);
    }
  }
}

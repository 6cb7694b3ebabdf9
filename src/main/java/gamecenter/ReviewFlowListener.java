package gamecenter;

import com.evriren.AMTActivity;
import com.google.android.play.core.assetpacks.y0_2;
import com.google.android.play.core.review.ReviewInfo;

import r8.o_2;
import r8.p_2;

/**
 * Once review info arrives, launches the in-app review flow. If that request failed, it logs the
 * stored exception, which is read under the task's lock.
 */
public final class ReviewFlowListener implements r8.a_2<ReviewInfo>
{
    public final com.google.android.play.core.review.b_2 reviewManager;
    public final AMTActivity activity;

    public ReviewFlowListener(com.google.android.play.core.review.b_2 reviewManager, AMTActivity activity)
    {
        this.reviewManager = reviewManager;
        this.activity = activity;
    }

  @Override
  public void b(p_2 task) 
  {
    if (task.b()) 
    {
      ReviewInfo reviewInfo = (ReviewInfo) task.a();

      p_2 flow = reviewManager.a(activity, reviewInfo);
      y0_2 listener = new y0_2();
      o_2 executor = r8.d_2.a;
      flow.b.a(new r8.g_2(executor, listener));
      flow.c();
    }
    else
    {
      Exception e;
      synchronized (task.a)
      {
        e = task.e;
      }
      AMTActivity.logDebug("GameCenter", "Fail to start Google Review App flow, error: " + e);
    }
  }
}

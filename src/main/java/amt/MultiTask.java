/*
 * Runs one of several UI or library actions chosen by kind, with two payload objects cast to what
 * that kind needs. Kind 0 shows the given text in the activity's launchStep label. It does so only
 * while the current activity exists, is not shutting down and the activity's surfaceView is set.
 * The label is looked up by resource name at run time, and nothing happens if no view is found.
 * Other kinds pass both payloads to a static method of a library class.
 */
package amt;

import android.view.View;
import android.widget.TextView;

import com.evriren.AMTActivity;
import com.my.target.z8_2;
import com.yandex.mobile.ads.impl.yk0;
import com.yandex.mobile.ads.nativeads.SliderAd;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.Set;

public final class MultiTask implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;

   public MultiTask(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   public final void run() {
      switch (this.kind) {
         case 0:
            AMTActivity activity = (AMTActivity)this.first;
            String text = (String)this.second;
            activity.getClass();
            AMTActivity current = AMTActivity.getInstance();
            if (current != null && !current.isShuttingDown() && activity.surfaceView != null) {
               // getIdentifier returns 0 when the layout has no launchStep id.
               int viewId = activity.getResources().getIdentifier("launchStep", "id", activity.getPackageName());
               TextView view = (TextView)activity.findViewById(viewId);
               if (view != null) {
                  // A hidden label is shown before its text changes.
                  if (view.getVisibility() == View.GONE) {
                     view.setVisibility(View.VISIBLE);
                  }

                  view.setText(text);
               }
            }
            break;
         case 1:
            z8_2.b((z8_2)this.first, (String)this.second);
            break;
         case 2:
            yk0.k((Set)this.first, (VideoAd)this.second);
            break;
         default:
            com.yandex.mobile.ads.nativeads.t_2.d((com.yandex.mobile.ads.nativeads.t_2)this.first, (SliderAd)this.second);
      }

   }
}

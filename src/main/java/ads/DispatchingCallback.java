/*
 * Adapts one target object to many callback interfaces, casting target to the type each callback
 * needs. kind chooses the branch where two callbacks share one method signature.
 * AdMobRewardedImpl.showAd uses it with kind 0 to receive the reward. In a(n_2, String), kind 7
 * goes to k8_2 and every other kind goes to NativeBannerAd. In a(), kind 5 goes to a0_2 and every
 * other kind finishes a MyTargetActivity.
 */
package ads;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.google.android.exoplayer2.w_2;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.z_2;
import com.my.target.a0_2;
import com.my.target.b2_2;
import com.my.target.b6_2;
import com.my.target.common.MyTargetActivity;
import com.my.target.k8_2;
import com.my.target.k_2;
import com.my.target.m9_2;
import com.my.target.n8_2;
import com.my.target.n_2;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.y5_2;
import com.my.target.z3_2;

import com.evriren.AMTActivity;

import i7.c0;
import listener.ListenerSet;

import java.io.File;

import ads.AdServiceType;
import amt.AdServiceManager;

import o5.b0_2;

import s5.f0_2;

import s9.d0_2;

import x5.p_2;

public final class DispatchingCallback
    implements OnUserEarnedRewardListener, b0_2.a_2, ListenerSet.Event, x5.a_2.d_2, Continuation, a0_2.e_2.a_2,
               b2_2.a_2, k_2.b_2, m9_2.d_2, com.my.target.d_2.b_2 {
    /**
     * kind is only compared with 5 and 7; any other value takes the default branches.
     */
    public final int kind;
    public final Object target;

    public DispatchingCallback(Object owner, int kind) {
        this.kind = kind;
        target = owner;
    }

    @Override public final void onUserEarnedReward(RewardItem rewardItem) {
        AdMobRewardedImpl impl = (AdMobRewardedImpl)target;
        AMTActivity.logDebug("AdMobImplementation", "onUserEarnedReward! currency: " + rewardItem.getType() + "  amount: " + rewardItem.getAmount());
        // Clearing rewardedAd before reporting tells the dismiss handler in
        // AdMobRewardedImpl.showAd that the show already ended with a reward, so that handler
        // reports nothing more.
        impl.rewardedAd = null;
        impl.loadedUnitId = "";
        if (impl.listener != null) {
            ((AdServiceManager)impl.listener).notifyReward(AdServiceType.asAdMob, true);
        }
    }

    @Override public final long a(long timeUs) {
        p_2 stream = (p_2)target;
        // Turns microseconds into a unit count at rate stream.e, kept within 0..stream.j-1. For
        // example, 1500000 µs at e = 44100 gives 66150, then clamped.
        return c0.i((timeUs * stream.e) / 1000000, 0, stream.j - 1);
    }

    @Override public final void a(boolean isComplete) {
        b6_2.c((b6_2)target, isComplete);
    }

    @Override public final void invoke(Object listener) {
        ((w_2.c_2)listener).onPlayerErrorChanged(((f0_2)target).f);
    }

    @Override public final Object apply(Object t) {
        b0_2 server = (b0_2)target;
        Cursor cursor = (Cursor)t;
        // Every remaining row is read, with column 0 as an int and column 1 as a string, and each
        // is passed on with MESSAGE_TOO_OLD; the method returns null.
        while (cursor.moveToNext()) {
            int channelId = cursor.getInt(0);
            String messageId = cursor.getString(1);
            server.u(channelId, k5.c_2.a_2.MESSAGE_TOO_OLD, messageId);
        }
        return null;
    }

    @Override public final Object then(Task task) {
        // A failed task logs a warning with its exception and returns false, and no file is
        // removed.
        if (!task.isSuccessful()) {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            return false;
        }
        d0_2 report = (d0_2)task.getResult();
        z_2 logger = z_2.d;
        logger.c("Crashlytics report successfully enqueued to DataTransport: " + report.c());
        File reportFile = report.b();
        // The file is deleted only after a successful enqueue; a failed delete is logged, and the
        // method still returns true.
        if (reportFile.delete()) {
            logger.c("Deleted report file: " + reportFile.getPath());
        } else {
            logger.f("Crashlytics could not delete report file: " + reportFile.getPath(), null);
        }
        return true;
    }

    @Override public final void a(n_2 ad, String trackingLink) {
        // Kind 7 treats the ad as n8_2 for k8_2, and every other kind treats it as y5_2 for
        // NativeBannerAd.
        switch (kind) {
        default:
            NativeBannerAd.a((NativeBannerAd)target, (y5_2)ad, trackingLink);
            return;
        case 7:
            k8_2.a((k8_2)target, (n8_2)ad, trackingLink);
            return;
        }
    }

    @Override public final void a(Context context) {
        z3_2.a((z3_2)target, context);
    }

    @Override public final void a() {
        switch (kind) {
        case 5:
            a0_2.g((a0_2)target);
            return;
        default:
            ((MyTargetActivity)target).finish();
            return;
        }
    }
}

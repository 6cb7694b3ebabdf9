/*
 * Wraps two objects and acts on them in different ways depending on which interface is called. It
 * can fan a notification out to both as Notifier callbacks, pass both to a static handler, or fire
 * onActionPerformed on a playback listener. The primary and secondary fields are cast to a
 * different type in each role.
 */
package app.playback.events;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.my.target.d2_2;
import com.my.target.h2_2;
import com.my.target.k4_2;
import com.my.tracker.obfuscated.l0_2;

import callback.Notification;
import callback.Notifier;
import listener.ListenerSet;

public final class CompositeEventCallback implements ListenerSet.Event, Notifier.Callback, com.my.target.k_2.b_2, OnSuccessListener {
    public final Object primary;
    public final Object secondary;

    public CompositeEventCallback(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onNotification(Notification notification) {
        Notifier.Callback primaryCallback = (Notifier.Callback) this.primary;
        Notifier.Callback secondaryCallback = (Notifier.Callback) this.secondary;
        // Primary is notified first; if it throws, the secondary never receives the notification.
        primaryCallback.onNotification(notification);
        secondaryCallback.onNotification(notification);
    }

    @Override
    public final void a(com.my.target.n_2 data, String str) {
        d2_2.b((d2_2) this.primary, (k4_2) this.secondary, (h2_2) data, str);
    }

    @Override
    public final void invoke(Object listener) {
        ((PlaybackEventHandler) listener).onActionPerformed();
    }

    @Override
    public final void onSuccess(Object result) {
        // The AppSetIdInfo from the successful task is passed on together with both fields.
        com.my.tracker.obfuscated.b_2.a((com.my.tracker.obfuscated.b_2) this.primary, (l0_2) this.secondary, (AppSetIdInfo) result);
    }
}

package com.evriren;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.companyname.TrenchAssault.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Job 9: notifications that launch the activity wait for the engine, later ones go at once. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEngine.class)
public class AMTActivityNotificationTest {
    private static List<String> notifications() {
        List<String> found = new ArrayList<>();
        synchronized (ShadowEngine.calls) {
            for (String call : ShadowEngine.calls) {
                if (call.startsWith("onReceive")) {
                    found.add(call);
                }
            }
            ShadowEngine.calls.clear();
        }
        return found;
    }

    @Test
    public void launchNotificationsWaitForTheRoot() {
        notifications();
        Intent launch = new Intent().putExtra("localNotificationTag", 7).putExtra("push_id", "p1");
        ActivityController<MainActivity> controller = GlHost.launch(launch);
        MainActivity act = controller.get();
        controller.newIntent(new Intent().putExtra("remoteNotificationPushId", "p2"));
        assertEquals(List.of(), notifications());
        assertEquals(1, act.pendingNotifications.size());

        GlHost.surface(act, 800, 480, 1);
        assertEquals(List.of("onReceivePushNotification p2", "onReceiveLocalNotification 7", "onReceivePushNotification p1"),
                notifications());

        controller.newIntent(new Intent().putExtra("localNotificationTag", 8));
        GlHost.onGlThread(act, () -> { });
        assertEquals(List.of("onReceiveLocalNotification 8"), notifications());
        GlHost.finish(controller);
    }
}

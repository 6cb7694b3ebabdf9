package com.companyname.TrenchAssault;

import android.content.Intent;

import com.evriren.GlHost;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game under Robolectric with the native engine stand-in (libengine.so), doing the
 * host's part and no more: the activity lifecycle, the main looper until the start queue has run,
 * the GL host's surface callbacks, then the stop. The engine stand-in prints what it receives.
 * Run it by name (mvn test -Dtest=StartExample) or through main with JUnit's runner.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartExample.class).wasSuccessful() ? 0 : 1);
    }

    private static void host(String text) {
        System.out.println("host: " + text);
        System.out.flush();
    }

    @Test
    public void start() {
        host("launch " + MainActivity.class.getName());
        ActivityController<MainActivity> controller = GlHost.launch(new Intent(Intent.ACTION_MAIN));
        MainActivity act = controller.get();
        host("start queue done, advertising id \"" + act.advertisingId + "\"");
        host("surface created, 1280x720, 3 frames");
        GlHost.surface(act, 1280, 720, 3);
        host("stop");
        GlHost.finish(controller);
        host("activity destroyed");
    }
}

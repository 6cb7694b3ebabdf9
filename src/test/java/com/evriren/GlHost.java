package com.evriren;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.companyname.TrenchAssault.MainActivity;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part under Robolectric: launches the launcher activity, runs the main looper until the
 * start queue has run, and plays the GL host, whose thread here runs queued events but never draws.
 */
public final class GlHost {
    /** Launches the activity as a fresh process would (no earlier instance) and runs its start queue. */
    public static ActivityController<MainActivity> launch(Intent intent) {
        // Clearing the static instance makes this launch look like a first start rather than one
        // following an earlier test's activity.
        AMTActivity.instance = null;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).create().start().resume();
        MainActivity act = controller.get();
        // The queue being finished, the surface view existing and the renderer being ready
        // together mark the point where a real host starts drawing.
        runUntil("start queue", () -> !act.startQueue.running && act.surfaceView != null && act.surfaceView.renderer.readyToStart);
        return controller;
    }

    /** Runs the main looper (and lets the background tasks go on) until done holds, 60 s at most. */
    public static void runUntil(String what, BooleanSupplier done) {
        // Uses a wall-clock deadline because idleFor moves the looper's clock, not real time.
        long end = System.currentTimeMillis() + 60000L;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Each round moves the looper 10 ms. The short real sleep gives background threads
            // time to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs r on the GL thread, after everything queued there before it. */
    public static void onGlThread(AMTActivity act, Runnable r) {
        CountDownLatch done = new CountDownLatch(1);
        // Events queued on the GL thread run in order. The latch tells the main thread when r has
        // run.
        act.surfaceView.queueEvent(() -> {
            r.run();
            done.countDown();
        });
        // The main looper keeps turning during the wait, so GL work that posts back to it can
        // complete.
        runUntil("the GL thread", () -> done.getCount() == 0);
    }

    /** What the GL host does once the window has a surface: create, size, then draw frames. */
    public static void surface(AMTActivity act, int width, int height, int frames) {
        onGlThread(act, () -> {
            // The surface is created and then sized before any frame, in the order a real host
            // uses.
            act.surfaceView.renderer.onSurfaceCreated(null, null);
            act.surfaceView.renderer.onSurfaceChanged(null, width, height);
            for (int i = 0; i < frames; i++) {
                act.surfaceView.renderer.onDrawFrame(null);
            }
        });
        // An empty event queued behind the block waits out anything the frames queued on the GL
        // thread.
        onGlThread(act, () -> { });
    }

    /**
     * Ends the activity as a user's exit does: finishing, its pause queues the release on the GL
     * thread while the surface is still attached; once that has run, it is stopped and destroyed.
     */
    public static void finish(ActivityController<? extends AMTActivity> controller) {
        controller.get().finish();
        controller.pause();
        // The release clears the static instance. Stop and destroy come only after it, so the
        // release runs while the surface is attached.
        runUntil("release", () -> AMTActivity.instance == null);
        controller.stop().destroy();
    }
}

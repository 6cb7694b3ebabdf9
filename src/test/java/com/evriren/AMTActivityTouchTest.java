package com.evriren;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.MotionEvent;

import com.companyname.TrenchAssault.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Job 2: a touch on the engine's surface reaches onInputEvent on the GL thread. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEngine.class)
public class AMTActivityTouchTest {
    @Test
    public void touchesOfTheSurfaceReachTheEngine() {
        ActivityController<MainActivity> controller = GlHost.launch(new Intent());
        MainActivity act = controller.get();
        GlHost.surface(act, 800, 480, 1);
        synchronized (ShadowEngine.calls) {
            ShadowEngine.calls.clear();
        }
        act.surfaceView.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 10f, 20f, 0));
        act.surfaceView.dispatchTouchEvent(MotionEvent.obtain(0L, 5L, MotionEvent.ACTION_MOVE, 30f, 40f, 0));
        act.surfaceView.dispatchTouchEvent(MotionEvent.obtain(0L, 9L, MotionEvent.ACTION_UP, 35f, 45f, 0));
        GlHost.onGlThread(act, () -> { });
        List<String> calls;
        synchronized (ShadowEngine.calls) {
            calls = new ArrayList<>(ShadowEngine.calls);
        }
        String rest = ", -1.0, -1.0, -1.0, -1.0, -1.0, -1.0]";
        assertEquals(List.of(
                "onInputEvent 0 [10.0, 20.0" + rest + " [10.0, 20.0" + rest,
                "onInputEvent 1 [30.0, 40.0" + rest + " [30.0, 40.0" + rest,
                // The released pointer is still in the current positions of its release.
                "onInputEvent 2 [35.0, 45.0" + rest + " [35.0, 45.0" + rest), calls);
        assertEquals(0, act.surfaceView.pointers.size());

        // Two fingers down, the first lifted: the second, id 1, is still in the current positions.
        act.surfaceView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 10f));
        act.surfaceView.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN
                | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, 10f, 1, 50f));
        act.surfaceView.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP, 0, 10f, 1, 50f));
        act.surfaceView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 1, 55f));
        GlHost.onGlThread(act, () -> { });
        synchronized (ShadowEngine.calls) {
            assertEquals("onInputEvent 1 [-1.0, -1.0, 55.0, 55.0, -1.0, -1.0, -1.0, -1.0]"
                    + " [-1.0, -1.0, 55.0, 55.0, -1.0, -1.0, -1.0, -1.0]",
                    ShadowEngine.calls.get(ShadowEngine.calls.size() - 1));
        }
        GlHost.finish(controller);
    }

    /** An event of the given pointers, each given as its id and its position (x and y alike). */
    private static MotionEvent touch(int action, float... idsAndPositions) {
        int count = idsAndPositions.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = (int) idsAndPositions[i * 2];
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = idsAndPositions[i * 2 + 1];
            coords[i].y = idsAndPositions[i * 2 + 1];
        }
        return MotionEvent.obtain(0L, 0L, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }
}

package com.evriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.companyname.TrenchAssault.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Job 1: the start queue, the engine's start on the GL thread, the lifecycle, the release. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEngine.class)
public class AMTActivityStartTest {
    private static List<String> takeCalls() {
        synchronized (ShadowEngine.calls) {
            List<String> calls = new ArrayList<>(ShadowEngine.calls);
            ShadowEngine.calls.clear();
            return calls;
        }
    }

    @Test
    public void startRunsEveryStepThenTheEngineFollowsTheActivity() {
        takeCalls();
        ActivityController<MainActivity> controller = GlHost.launch(new Intent());
        MainActivity act = controller.get();
        assertSame(act, AMTActivity.instance);
        assertNotNull(act.tracker);
        assertNotNull(act.tracker.crashReporter);
        assertNotNull(act.purchaseFlow);
        assertNotNull(act.signInHolder.service);
        assertTrue(act.audioHolder.initialized);
        assertNotNull(act.mGoogleServices);
        assertNotNull(act.extraHolder);
        assertNotNull(act.helperHolder);
        assertNotNull(act.advertisingId);
        assertTrue(act.startQueue.pendingTasks.isEmpty());
        // The engine waits for the GL host.
        assertNull(act.root);
        assertEquals(Arrays.asList(), takeCalls());

        GlHost.surface(act, 800, 480, 2);
        AMTActivity.LaunchConfig cfg = act.launchConfig;
        assertFalse(cfg.dataPath.isEmpty());
        assertEquals(Arrays.asList(
                "init " + cfg.dataPath + " " + cfg.assetPath + " " + cfg.obbPath + " " + cfg.cacheDir + " " + cfg.language,
                "onActivate", "onSurfaceChanged 800 480", "process", "process"), takeCalls());
        assertSame(act, AMTRoot.engine);

        // Before the engine's first loading completes, lifecycle events stay with the activity.
        controller.pause();
        GlHost.onGlThread(act, AMTRoot::onInitialLoadingComplete);
        assertTrue(act.mCanDispatch);
        controller.stop();
        GlHost.onGlThread(act, () -> { });
        assertEquals(Arrays.asList("onEnterBackground"), takeCalls());
        controller.restart().resume();
        act.onBackPressed();
        GlHost.onGlThread(act, () -> { });
        assertEquals(Arrays.asList("onResumeForeground", "onActivate", "onBackBtnPressed"), takeCalls());
        controller.pause();
        GlHost.onGlThread(act, () -> { });
        assertEquals(Arrays.asList("onDeactivate"), takeCalls());
        controller.resume();
        GlHost.onGlThread(act, () -> { });
        assertEquals(Arrays.asList("onActivate"), takeCalls());

        // A finishing activity is released from its pause, without the background event.
        GlHost.finish(controller);
        assertEquals(Arrays.asList("shutdown"), takeCalls());
        assertNull(act.root);
        assertNull(AMTRoot.engine);
    }
}

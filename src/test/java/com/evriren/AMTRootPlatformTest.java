package com.evriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import amt.EglContextFactory;
import amt.GameServicesRequests;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 5, 7 and 8 and the game server replies, with the calls the engine makes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEngine.class)
public class AMTRootPlatformTest {
    private AMTActivity act;

    @Before
    public void setUp() {
        act = ShadowEngine.startActivity();
    }

    @Test
    public void messageBoxAndWaitDialog() throws Exception {
        AMTRoot.showMessageBox("Title", "Body", 11L);
        AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(box.isShowing());
        box.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("onMessageBoxClosed 11", ShadowEngine.await("onMessageBoxClosed"));
        AMTRoot.setWaitDialogVisible(true);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        AMTRoot.setWaitDialogVisible(false);
        assertFalse(wait.isShowing());
    }

    private View view(String name) {
        return act.findViewById(act.getResources().getIdentifier(name, "id", act.getPackageName()));
    }

    @Test
    public void platformCalls() {
        assertEquals(Locale.getDefault().getLanguage(), AMTRoot.getLanguage());
        assertNotEquals(UUID.fromString(AMTRoot.getUUID()), UUID.fromString(AMTRoot.getUUID()));
        assertEquals("androidOS", AMTRoot.getPlatformParam(1));
        assertTrue(AMTRoot.getPlatformParam(4).matches("[+-]\\d+"));
        assertFalse(AMTRoot.getPlatformParam(0).contains("("));
        assertTrue(AMTRoot.getAvailableStorageSpace(act.getFilesDir().getPath()) >= 0);
        assertTrue(AMTRoot.getTotalRAMkB() > 0);
        ConnectivityManager cm = act.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(0, AMTRoot.getNetType());
        AMTRoot.openURL("https://example.org/help");
        Intent view = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/help", view.getDataString());
        assertTrue(AMTRoot.sendEmail("a@b.c", "Subj", "Text"));
        Intent chooser = shadowOf(act).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Subj", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        AMTRoot.deviceBGModeEnable(false);
        assertTrue(act.surfaceView.getKeepScreenOn());
        AMTRoot.deviceBGModeEnable(true);
        assertFalse(act.surfaceView.getKeepScreenOn());
        assertEquals(0, act.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AMTRoot.onInitialLoadingProgress(40);
        assertEquals(40, ((ProgressBar) view("loadingProgress")).getProgress());
        AMTRoot.hideSplashScreen();
        assertEquals(View.GONE, view("splash").getVisibility());
        AMTRoot.setLaunchStepInfo("Loading");
        AMTRoot.exitApp();
        assertTrue(act.isFinishing());
    }

    /**
     * Robolectric has no EGL (its EGL classes cannot even load), and its GL host never creates a
     * context: the loading context is refused until the surface view's factory has the render context.
     */
    @Test
    public void loadingContextNeedsTheRenderContext() {
        EglContextFactory factory = act.surfaceView.contextFactory;
        assertNotNull(factory);
        assertNull(factory.sharedContext);
        assertFalse(AMTRoot.createContextForLoading());
        assertFalse(AMTRoot.releaseContextForLoading());
        AMTRoot.engine.destroying = true;
        assertFalse(AMTRoot.createContextForLoading());
        AMTRoot.engine.destroying = false;
    }

    @Test
    public void gameServerRequestsRefusedOrAnswered() throws Exception {
        List<String> results = new ArrayList<>();
        GameServicesRequests.ResultCallback cb = (ok, map, code, msg) -> results.add(ok + " " + map + " " + code);
        ShadowEngine.gsRequestId = 0L;
        GameServicesRequests.sendGsRequest("/api/a", "k|v", -1L, cb);
        ShadowEngine.await("makeGSRequest /api/a k|v");
        for (int i = 0; i < 50 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("[false {} 0]", results.toString());
        ShadowEngine.gsRequestId = 7L;
        GameServicesRequests.sendGsRequest("/api/b", "", -1L, cb);
        ShadowEngine.await("makeGSRequest /api/b");
        for (int i = 0; i < 50 && !GameServicesRequests.pendingCallbacks.containsKey(7L); i++) {
            Thread.sleep(20);
        }
        AMTRoot.onGSRequestFinished(7L, true, "<?xml version=\"1.0\"?><plist version=\"1.0\"><dict>"
                + "<key>status</key><string>ok</string><key>n</key><integer>3</integer><key>ok</key><true/>"
                + "<key>list</key><array><real>1.5</real></array></dict></plist>", 200, "");
        AMTRoot.onGSRequestFinished(7L, true, "<plist><dict/></plist>", 200, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, results.size());
        assertTrue(results.get(1), results.get(1).matches("true \\{(?=.*status=ok)(?=.*n=3)(?=.*ok=true)(?=.*list=\\[1\\.5\\]).*} 200"));
    }
}

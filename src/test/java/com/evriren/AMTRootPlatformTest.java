package com.evriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import amt.EglContextFactory;
import amt.GameServicesRequests;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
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
        AMTRoot.onInitialLoadingProgress(40);
        assertEquals(40, ((ProgressBar) view("loadingProgress")).getProgress());
        AMTRoot.hideSplashScreen();
        assertEquals(View.GONE, view("splash").getVisibility());
        AMTRoot.setLaunchStepInfo("Loading");
        AMTRoot.exitApp();
        assertTrue(act.isFinishing());
    }

    /** Robolectric has no EGL: lets the EGL classes load, so the test can play the GL host's EGL. */
    @Implements(className = "com.google.android.gles_jni.EGLImpl")
    public static class NoEglNatives {
        @Implementation
        protected static void _nativeClassInit() {
        }
    }

    @Test
    @Config(shadows = NoEglNatives.class)
    public void loadingContextSharesTheRenderContext() {
        assertFalse(AMTRoot.createContextForLoading());
        assertFalse(AMTRoot.releaseContextForLoading());
        List<Object[]> made = new ArrayList<>();
        EGL10 egl = (EGL10) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[] { EGL10.class },
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "eglCreateContext":
                            return new EGLContext() {
                                @Override
                                public GL getGL() {
                                    return null;
                                }
                            };
                        case "eglCreatePbufferSurface":
                            return new EGLSurface() {
                            };
                        case "eglMakeCurrent":
                            made.add(args);
                            return true;
                        default:
                            return method.getReturnType() == int.class ? 0x3000 : null;
                    }
                });
        EglContextFactory factory = act.surfaceView.contextFactory;
        // The GL host creates the render context through the factory that the surface view installs.
        EGLContext render = factory.createContext(egl, new EGLDisplay() {
        }, new EGLConfig() {
        });
        assertNotNull(factory.persistentContext);
        assertTrue(AMTRoot.createContextForLoading());
        EGLContext loading = factory.threadContext;
        assertNotNull(loading);
        assertNotEquals(render, loading);
        assertSame(loading, made.get(0)[3]);
        assertTrue(AMTRoot.createContextForLoading());
        assertSame(loading, factory.threadContext);
        assertTrue(AMTRoot.releaseContextForLoading());
        assertSame(EGL10.EGL_NO_CONTEXT, made.get(2)[3]);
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

/*
 * Replaces AMTRoot's native methods under Robolectric, through @Implements and each test's @Config
 * shadows, so the Java side runs without the native engine. Each shadowed callback appends one
 * line to the shared calls list: its name followed by its arguments, separated by spaces. Appends
 * happen under the list's lock because the callbacks may run on threads other than the test's.
 * Tests read results with await, which pumps the main looper and removes the first matching line,
 * so two identical lines are used up one per await. Public static fields let tests set what some
 * natives return, and keep the last bitmap drawn by text rendering.
 */
package com.evriren;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The tests' engine: stands in for AMTRoot's native callbacks and records what the engine
 * receives, one line per call. Natives not listed here answer 0/false/null.
 */
@Implements(AMTRoot.class)
public class ShadowEngine {
    /**
     * One line per engine call, in arrival order; record, await and the clears in startActivity
     * all lock on the list itself.
     */
    public static final List<String> calls = new ArrayList<>();
    /**
     * Returned by onDownloadStreaming to its caller.
     */
    public static boolean keepStreaming = true;
    /**
     * Returned by onDownloadProgress to its caller.
     */
    public static boolean keepDownloading = true;
    /**
     * Returned by makeGSRequest.
     */
    public static long gsRequestId = 0L;
    /**
     * The bitmap from the latest onRenderTextComplete.
     */
    public static Bitmap textBitmap;

    static void record(String line) {
        synchronized (calls) {
            calls.add(line);
        }
    }

    /** Runs the main looper until a recorded line starts with prefix (10 s at most). */
    public static String await(String prefix) throws InterruptedException {
        // 500 rounds of 10 ms looper time and a 20 ms sleep: about 5 s on the looper clock and at
        // least 10 s of wall time.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            synchronized (calls) {
                for (String line : calls) {
                    // Lines are checked oldest first, so the earliest line matching the prefix is
                    // returned.
                    if (line.startsWith(prefix)) {
                        // Removing the line lets the next await with the same prefix find the one
                        // that came after it.
                        calls.remove(line);
                        return line;
                    }
                }
            }
            Thread.sleep(20);
        }
        // Fails the test and lists every line still unconsumed.
        throw new AssertionError("engine never got " + prefix + "; got " + calls);
    }

    /** The started launcher activity, after the GL host's first frame has made the engine's root. */
    public static AMTActivity startActivity() {
        // An empty intent launches the launcher activity as a fresh start; visible() attaches its
        // window.
        AMTActivity act = GlHost.launch(new android.content.Intent()).visible().get();
        // One 800x480 frame on the GL thread runs the first frame the overview mentions.
        GlHost.surface(act, 800, 480, 1);
        // Drops the startup lines (init, surface and process calls) so they cannot satisfy a later
        // await.
        synchronized (calls) {
            calls.clear();
        }
        return act;
    }

    @Implementation
    protected static boolean init(AssetManager assets, String contentDir, String dataDir, String cacheDir,
            String saveDir, String internalDir, String language, String country, float densityScaleFactor,
            int ctxWidth, int ctxHeight) {
        // Only the content, data, cache and save directories and the language are recorded.
        record("init " + contentDir + " " + dataDir + " " + cacheDir + " " + saveDir + " " + language);
        return true;
    }

    @Implementation
    protected static String getTapjoyParams() {
        // An empty string for these parameters.
        return "";
    }

    @Implementation
    protected static void onSurfaceChanged(int width, int height) {
        record("onSurfaceChanged " + width + " " + height);
    }

    @Implementation
    protected static void process() {
        record("process");
    }

    @Implementation
    protected static void onActivate() {
        record("onActivate");
    }

    @Implementation
    protected static void onDeactivate() {
        record("onDeactivate");
    }

    @Implementation
    protected static void onEnterBackground() {
        record("onEnterBackground");
    }

    @Implementation
    protected static void onResumeForeground() {
        record("onResumeForeground");
    }

    @Implementation
    protected static void onBackBtnPressed() {
        record("onBackBtnPressed");
    }

    @Implementation
    protected static void shutdown() {
        record("shutdown");
    }

    @Implementation
    protected static void onInputEvent(float[] points, int pointCount, float[] extraPoints, int extraCount, int action) {
        // The point arrays are printed in full through Arrays.toString.
        record("onInputEvent " + action + " " + java.util.Arrays.toString(points) + " " + java.util.Arrays.toString(extraPoints));
    }

    @Implementation
    protected static void onReceivePushNotification(String message) {
        record("onReceivePushNotification " + message);
    }

    @Implementation
    protected static void onDownloadComplete(String url, long callbackId, byte[] data, int size) {
        // A null buffer prints as "null"; otherwise only the first size bytes are decoded, with
        // the platform default charset.
        record("onDownloadComplete " + callbackId + " " + size + " "
                + (data == null ? "null" : new String(data, 0, size)));
    }

    @Implementation
    protected static boolean onDownloadStreaming(String url, long callbackId, byte[] data, int size) {
        record("onDownloadStreaming " + callbackId + " " + new String(data, 0, size));
        // The line is recorded before the return value tells the caller whether to go on.
        return keepStreaming;
    }

    @Implementation
    protected static boolean onDownloadProgress(String url, long callbackId, int loaded, int total) {
        record("onDownloadProgress " + callbackId + " " + loaded + " " + total);
        return keepDownloading;
    }

    @Implementation
    protected static void onRequestDataSizeComplete(String url, long callbackId, int size) {
        record("onRequestDataSizeComplete " + callbackId + " " + size);
    }

    @Implementation
    protected static void onSendComplete(byte[] data, int size, long callbackId) {
        record("onSendComplete " + callbackId + " " + (data == null ? "null" : new String(data, 0, size)));
    }

    @Implementation
    protected static void onTextEntered(String text, long callbackId, boolean done) {
        record("onTextEntered " + callbackId + " " + text + " " + done);
    }

    @Implementation
    protected static void onMessageBoxClosed(long callbackId) {
        record("onMessageBoxClosed " + callbackId);
    }

    @Implementation
    protected static void onRenderTextComplete(Bitmap bitmap, int width, int height) {
        // The bitmap is stored before the line is recorded, so a test that has awaited the line
        // can read it.
        textBitmap = bitmap;
        record("onRenderTextComplete " + width + " " + height);
    }

    @Implementation
    protected static long makeGSRequest(String url, String body, long queueId) {
        record("makeGSRequest " + url + " " + body);
        // Every request gets the current gsRequestId; a test sets that field beforehand to choose
        // the answer.
        return gsRequestId;
    }

    @Implementation
    protected static void onReceiveLocalNotification(int tag) {
        record("onReceiveLocalNotification " + tag);
    }

    @Implementation
    protected static void onRegisterPushNotification(boolean success, String token, long callbackId) {
        // The token comes last, so a failed registration with an empty token leaves a trailing
        // space.
        record("onRegisterPushNotification " + success + " " + callbackId + " " + token);
    }

    @Implementation
    protected static void onAnalyticsConversionData(int type, String data, long callbackId) {
        record("onAnalyticsConversionData " + type + " " + callbackId + " " + data);
    }

    @Implementation
    protected static void onFacebookResult(boolean success, long callbackId, byte[] data, int size) {
        // The first size bytes of the result data are decoded as text, so a login token or an
        // empty result appears after the callback id.
        record("onFacebookResult " + success + " " + callbackId + " " + new String(data, 0, size));
    }

    @Implementation
    protected static void onGameCenterLoggedInStatusChanged(boolean loggedIn, boolean changed, long callbackId) {
        record("onGameCenterLoggedInStatusChanged " + loggedIn + " " + changed + " " + callbackId);
    }

    @Implementation
    protected static void onGameCenterAchievementUpdated(boolean success, String achievementId, long callbackId) {
        record("onGameCenterAchievementUpdated " + success + " " + achievementId + " " + callbackId);
    }

    @Implementation
    protected static void onGameCenterLoadAchievementsComplete(boolean success, String[] ids, String[] names,
            String[] descriptions, double[] progress, boolean[] unlocked, boolean[] hidden, long callbackId) {
        // Names, descriptions and hidden flags are not recorded; a load of one achievement at half
        // progress prints "[a1] [0.5] [false]".
        record("onGameCenterLoadAchievementsComplete " + success + " " + java.util.Arrays.toString(ids) + " "
                + java.util.Arrays.toString(progress) + " " + java.util.Arrays.toString(unlocked) + " " + callbackId);
    }

    @Implementation
    protected static void onGameCenterLoadGameFinished(byte[] data, String saveName, long callbackId) {
        // The saved data is decoded whole as text, or printed as "null".
        record("onGameCenterLoadGameFinished " + (data == null ? "null" : new String(data)) + " " + saveName + " " + callbackId);
    }

    @Implementation
    protected static void onGameCenterSaveGameFinished(boolean success, String saveName, long callbackId) {
        record("onGameCenterSaveGameFinished " + success + " " + saveName + " " + callbackId);
    }
}

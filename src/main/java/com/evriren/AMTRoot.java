/*
 * Connects a native game engine to its Android activity. The native methods declared here are the
 * engine's lifecycle, input and per-frame entry points and its result callbacks, and the static
 * Java methods give native code access to text rendering, text input, dialogs, downloads, ads,
 * billing, notifications, analytics, social sign-in, game services and EGL context switching.
 * Almost every Java method first reads the static engine activity, which the constructor sets and
 * onDestroy clears, and returns a neutral value when it is null. Work on views, dialogs, billing,
 * ads and sign-in is posted to the UI thread with runOnUiThread. Results go back to native code
 * through runOnGlThread together with the callbackId the request carried, and in several places a
 * callbackId of zero means no reply is wanted.
 */
package com.evriren;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.activity.e_2;
import androidx.activity.t_2;
import androidx.work.Data;

import com.evriren.notifications.impl.LocalNotification;
import com.evriren.notifications.impl.NotificationWorker;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tapjoy.Tapjoy;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import ads.AdService;

import amt.ActivityUiTask;
import amt.AdNotPreparedTask;
import amt.AdPreparedTask;
import amt.AdRewardTask;
import amt.AdServiceManager;
import amt.DataSizeTask;
import amt.DownloadTask;
import amt.EglContextFactory;
import amt.EngineTextField;
import amt.GameServicesRequests;
import amt.GameSurfaceView;
import amt.LoadingProgressTask;
import amt.SendDataTask;

import analytics.AnalyticsCenter;
import analytics.AnalyticsService;
import analytics.ConversionDataTask;
import analytics.CrashReporter;

import appcore.AppInstance;

import billing.BillingService;
import billing.PurchaseFlow;


import androidx.core.app.NotificationManagerCompat;

import crashreport.CrashlyticsReporter;


import gamecenter.AchievementUpdatedRunnable;
import gamecenter.AchievementsUiRetryListener;
import gamecenter.AchievementsUiListener;
import gamecenter.GameCenterManager;
import gamecenter.GameService;
import gamecenter.GameServiceHolder;
import gamecenter.LoadGameListener;
import gamecenter.ReviewFlowListener;
import gamecenter.SaveGameListener;
import gamecenter.SettingsUiListener;

import iid.InstanceIdSource;

import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;


import notifications.NotificationCenter;

import playtasks.CompleteListenerRegistration;
import playtasks.PlayTask;
import playtasks.PlayTaskExecutor;
import playtasks.PlayTaskExecutors;

import plist.PlistParser;

import push.NotificationRegistry;
import push.RegisterFailedTask;
import push.TokenResultListener;

import social.FacebookHelper;

import tapjoyimpl.SpendCurrencyListener;
import tapjoyimpl.TapjoyAdapter;

import tokenfetch.TokenFetchRunnable;

public class AMTRoot {
	/**
	 * The activity the engine currently talks to. Nearly every static method reads it first and
	 * returns false, an empty string, null or nothing when it is null, so calls made before the
	 * constructor runs or after onDestroy have no effect.
	 */
	public static AMTActivity engine;
	/**
	 * Shared render target for renderText. It is reused while the requested size stays the same,
	 * and it is recycled and replaced when the size changes. The same object is passed to
	 * onRenderTextComplete on every call, so its pixels change with the next render.
	 */
	public static Bitmap renderBitmap;
	// Up to 128 lines, three ints each: start index, end index, line width (negative when ellipsized).
	public static final int[] lineMetrics = new int[384];
	/**
	 * Shared by every renderText call, and its settings persist between calls. The typeface is
	 * replaced only when the requested font exists, so an unknown font name renders with the
	 * typeface the previous call left, and the text size stays at the last size tried.
	 */
	public static final TextPaint textPaint = new TextPaint();
	/**
	 * Filled by initFonts. Stays null until then, and while it is null renderText returns false
	 * and createTextFieldImpl creates no field.
	 */
	public static Hashtable<String, Typeface> fontTypefaces = null;
	public static final Charset utf8Charset = StandardCharsets.UTF_8;
	/**
	 * Used by renderText when utf32 is true; the input bytes are then four per code point,
	 * little-endian.
	 */
	public static final Charset utf32LeCharset = Charset.forName("UTF-32LE");

	/**
	 * Clears the shared state only when the destroyed activity is the one stored in engine.
	 * Destroying an activity that a newer one has already replaced therefore leaves the newer
	 * activity's engine, fonts and bitmap alone. After a matching destroy, renderText returns
	 * false until a new AMTRoot is built and initFonts runs again.
	 */
	public void onDestroy(AMTActivity act) {
		if (AMTRoot.engine == act) {
			AMTRoot.engine = null;
			AMTRoot.fontTypefaces = null;
			if (AMTRoot.renderBitmap != null) {
				AMTRoot.renderBitmap.recycle();
			}
			AMTRoot.renderBitmap = null;
		}
	}

	/**
	 * Implemented in native code. The lifecycle methods below it are called from Java into the
	 * engine, and the result callbacks further down take back the callbackId that a request was
	 * started with.
	 */
	public static native boolean init(final AssetManager assets, final String contentDir, final String dataDir,
			final String cacheDir, final String saveDir, final String internalDir, final String language,
			final String country, final float densityScaleFactor, final int ctxWidth, final int ctxHeight);

	public static native int multiplayerNeedRunInBg();

	/**
	 * Registers the activity as the current engine. A second AMTRoot built with another activity
	 * replaces the reference, and the earlier activity's onDestroy then leaves it untouched
	 * because of the identity check there.
	 */
	public AMTRoot(final AMTActivity act) {
		AMTRoot.engine = act;
	}

	public static native void onEnterBackground();

	public static native void onResumeForeground();

	public static native void onActivate();

	public static native void onDeactivate();

	public static native void onInputEvent(final float[] points, final int pointCount, final float[] extraPoints,
			final int extraCount, final int action);

	public static native void onSurfaceChanged(final int width, final int height);

	public static native void process();

	public static native void shutdown();

	public static native void onPurchaseFinish(final String[] productIds, final int[] states, final String[] tokens,
			final byte[][] receipts, final String[] signatures, final long callbackId, final int result);

	public static native void onPurchaseConsumed(final String productId, final boolean success, final String token,
			final long callbackId, final int result);

	public static native void onPurchaseRequestProductInfoFinish(final String[] productIds, final String[] titles,
			final String[] prices, final boolean[] flags, final long callbackId);

	/**
	 * Posts the action to the UI thread, where adActionImpl hands it to the first ad service whose
	 * type ordinal equals type. Nothing happens when no activity is registered.
	 */
	public static void adAction(final int type, final String action) {
		if (AMTRoot.engine == null) {
			return;
		}
		AMTRoot.engine.runOnUiThread(() -> adActionImpl(type, action));
	}

	public static void nativeCrashed() {
	}

	/**
	 * Result callbacks into native code. Where this class calls one itself, as with
	 * onMessageBoxClosed, it does so from a runnable posted with runOnGlThread and passes back the
	 * callbackId of the original request.
	 */
	public static native void onFacebookResult(final boolean success, final long callbackId, final byte[] data,
			final int size);

	public static native void onSendComplete(final byte[] data, final int size, final long callbackId);

	public static native void onDownloadComplete(final String url, final long callbackId, final byte[] data,
			final int size);

	public static native boolean onDownloadStreaming(final String url, final long callbackId, final byte[] data,
			final int size);

	public static native boolean onDownloadProgress(final String url, final long callbackId, final int loaded,
			final int total);

	public static native void onRequestDataSizeComplete(final String url, final long callbackId, final int size);

	public static native void onTextEntered(final String text, final long callbackId, final boolean done);

	public static native void onBackBtnPressed();

	public static native void onAdReward(final int type, final int amount, final long callbackId);

	public static native void onAdPrepared(final int type, final String placement, final boolean success,
			final long callbackId);

	public static native void onGameCenterAchievementUpdated(final boolean success, final String achievementId,
			final long callbackId);

	public static native void onGameCenterLoggedInStatusChanged(final boolean loggedIn, final boolean changed,
			final long callbackId);

	public static native void onGameCenterLoadAchievementsComplete(final boolean success, final String[] ids,
			final String[] names, final String[] descriptions, final double[] progress, final boolean[] unlocked,
			final boolean[] hidden, final long callbackId);

	public static native void onGameCenterLoadGameFinished(final byte[] data, final String saveName,
			final long callbackId);

	public static native void onGameCenterSaveGameFinished(final boolean success, final String saveName,
			final long callbackId);

	public static native void onGameCenterGetFriendsComplete(final String friends, final long callbackId);

	public static native void onReceivePushNotification(final String message);

	public static native void onReceiveLocalNotification(final int tag);

	public static native void onMessageBoxClosed(final long callbackId);

	public static native String getAdServiceParams(final int type);

	public static native String getTapjoyParams();

	public static native void onTapjoyUpdateCurrency();

	public static native void onTapjoySpendCurrency(final long callbackId, final int balance);

	public static native void onRegisterPushNotification(final boolean success, final String token,
			final long callbackId);

	public static native void onAnalyticsConversionData(final int type, final String data, final long callbackId);

	public static native long createGSQueue(final int queueType, final boolean sequential, final int maxRequests,
			final int timeout, final boolean retry);

	public static native void removeGSQueue(final long queueId);

	public static native long makeGSRequest(final String url, final String body, final long queueId);

	public static native void cancelGSRequest(final long requestId);

	/**
	 * Completes a pending game-services request identified by requestId. An id with no pending
	 * callback, for instance one already completed, is ignored. On success the response is parsed
	 * as a plist. A failed request and a parse error both produce an empty map, so the listener
	 * always gets a non-null map and must check success and code.
	 */
	public static void onGSRequestFinished(final long requestId, final boolean success, final String response,
			final int code, final String error) {
		final GameServicesRequests.ResultCallback listener = GameServicesRequests.pendingCallbacks.get(requestId);
		if (listener == null) {
			return;
		}
		Map<String, Object> parsed = null;
		if (success) {
			try {
				parsed = PlistParser.parse(response);
			} catch (Exception ex) {
				t_2.f(ex, new StringBuilder("Fail to parse plist string! Exception: "), "GSProtocolRequest");
			}
		}
		final Map result = parsed != null ? parsed : new HashMap<>();
		// The entry is removed before the listener is posted, so a second completion for the same
		// id finds nothing and returns early. If no activity instance exists at this point, the
		// result is not delivered at all.
		GameServicesRequests.pendingCallbacks.remove(Long.valueOf(requestId));
		final Activity activity = AMTActivity.getInstance();
		if (activity != null) {
			// The listener runs on the UI thread, not on the thread that reported completion.
			activity.runOnUiThread(() -> listener.onResult(success, result, code, error));
		}
	}

	public static native void onRenderTextComplete(final Bitmap bitmap, final int width, final int height);

	/**
	 * The analytics methods share one pattern: the tracker looks up the service for type and the
	 * call is forwarded to it. A missing engine, tracker or service makes the call a silent no-op,
	 * so callers get no sign that nothing was logged.
	 */
	public static void analyticsSetCustomParam(final int type, final String name, final String value) {
		if (AMTRoot.engine == null) {
			return;
		}
		final AnalyticsCenter tracker = AMTRoot.engine.tracker;
		if (tracker == null) {
			return;
		}
		final AnalyticsService service = tracker.getService(e_2.a(type));
		if (service != null) {
			service.setCustomParam(name, value);
		}
	}

	public static void analyticsLogPurchase(final int type, final String productId, final String currency,
			final double price, final String transactionId, final String receipt) {
		if (AMTRoot.engine == null) {
			return;
		}
		final AnalyticsCenter tracker = AMTRoot.engine.tracker;
		if (tracker == null) {
			return;
		}
		final AnalyticsService service = tracker.getService(e_2.a(type));
		if (service != null) {
			service.logPurchase(productId, currency, price, transactionId, receipt);
		}
	}

	public static void analyticsLogEvent(final int type, final String name, final String params) {
		if (AMTRoot.engine == null) {
			return;
		}
		final AnalyticsCenter tracker = AMTRoot.engine.tracker;
		if (tracker == null) {
			return;
		}
		final AnalyticsService service = tracker.getService(e_2.a(type));
		if (service != null) {
			service.logEvent(name, params);
		}
	}

	/**
	 * Stores the native callback that receives conversion data. Zero only clears the stored
	 * callback, while any other value also flushes conversion data that arrived before it was set.
	 */
	public static void analyticsSetConversionDataCallback(final long callbackId) {
		if (AMTRoot.engine == null) {
			return;
		}
		final AnalyticsCenter tracker = AMTRoot.engine.tracker;
		if (tracker == null) {
			return;
		}
		tracker.conversionCallback = callbackId;
		if (callbackId != 0L) {
			// Deliver conversion data that arrived before the callback was set.
			for (final Map.Entry<AnalyticsService.Kind, String> entry : tracker.pendingConversions.entrySet()) {
				final AnalyticsService.Kind kind = entry.getKey();
				final String data = entry.getValue();
				if (tracker.conversionCallback != 0L) {
					final AMTActivity instance = AMTActivity.getInstance();
					if (instance == null) {
						continue;
					}
					// Each pending entry is delivered on the GL thread by a ConversionDataTask. An
					// entry is skipped when no activity instance exists.
					instance.runOnGlThread(new ConversionDataTask(0, tracker, kind, data));
				} else {
					tracker.pendingConversions.put(kind, data);
				}
			}
			// The map is cleared after the loop rather than inside it, because removing entries
			// from a map while iterating its entry set throws ConcurrentModificationException.
			tracker.pendingConversions.clear();
		}
	}

	/**
	 * The reporter is cast to CrashlyticsReporter. If another reporter type is configured, the
	 * ClassCastException is caught and logged like any other error.
	 */
	public static void crashlyticsSetParams(final String params) {
		if (AMTRoot.engine == null) {
			return;
		}
		final AnalyticsCenter tracker = AMTRoot.engine.tracker;
		if (tracker == null) {
			return;
		}
		try {
			final CrashReporter reporter = tracker.crashReporter;
			if (reporter != null) {
				((CrashlyticsReporter) reporter).setParams(params);
			}
		} catch (Exception ex) {
			AMTActivity.logDebug("AnalyticsCenter", "ERROR: " + ex);
		}
	}

	public static void crashlyticsLogMessage(final String message) {
		if (AMTRoot.engine == null) {
			return;
		}
		final AnalyticsCenter tracker = AMTRoot.engine.tracker;
		if (tracker == null) {
			return;
		}
		tracker.logMessage(message);
	}

	private static void postCreateTextField(final int left, final int top, final int width, final int height,
			final String fontName, final int fontSize, final int textColor, final String text, final int maxLength,
			final long callbackId, final int inputType, final boolean multiline, final boolean autoSelect,
			final boolean password) {
		createTextFieldImpl(left, top, width, height, fontName, fontSize, textColor, text, maxLength, callbackId,
				inputType, multiline, autoSelect, password);
	}

	/**
	 * Returns true as soon as the work is posted to the UI thread, not when the field exists. The
	 * field can still fail to appear there, for example when fonts are not loaded.
	 */
	public static boolean createTextField(final int left, final int top, final int width, final int height,
			final String fontName, final int fontSize, final int textColor, final String text, final int maxLength,
			final long callbackId, final int inputType, final boolean multiline, final boolean autoSelect,
			final boolean password, final boolean closeOnReturn) {
		if (AMTRoot.engine == null) {
			return false;
		}
		AMTRoot.engine.runOnUiThread(() -> postCreateTextField(left, top, width, height, fontName, fontSize,
				textColor, text, maxLength, callbackId, inputType, multiline, autoSelect, password));
		return true;
	}

	/**
	 * Adds an EngineTextField to the activity's main layout at the given position and width. It
	 * centers the field vertically within the requested height after the first layout pass and
	 * focuses it shortly afterward. This must run on the UI thread because it creates and attaches
	 * views.
	 */
	public static void createTextFieldImpl(final int left, final int top, final int width, final int height,
			final String fontName, final int fontSize, final int textColor, final String text, final int maxLength,
			final long callbackId, final int inputType, final boolean multiline, final boolean autoSelect,
			final boolean password) {
		if (AMTRoot.engine == null) {
			return;
		}
		final Hashtable<String, Typeface> typefaces = AMTRoot.fontTypefaces;
		if (typefaces == null) {
			return;
		}
		// A font name missing from the table gives a null typeface, which is passed on to
		// EngineTextField as is.
		final Typeface typeface = typefaces.get(fontName);
		final EngineTextField textField = new EngineTextField(AMTRoot.engine, typeface, fontSize, textColor, text,
				maxLength, callbackId, inputType, multiline, password);
		final ViewGroup mainLayout = AMTRoot.engine.getMainLayout();
		// The field takes its natural height, and the height is used only for centering.
		final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = left;
		layoutParams.topMargin = top;
		mainLayout.addView(textField, layoutParams);
		final ViewTreeObserver viewTreeObserver = textField.getViewTreeObserver();
		viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public final void onGlobalLayout() {
				// Center the field vertically in the requested height once it is measured.
				final int fieldHeight = textField.getHeight();
				// For top = 100, a requested height of 60 and a measured field height of 40,
				// topMargin becomes (60 - 40) / 2 + 100 = 110. A field taller than the requested
				// height moves up instead, because the difference is negative.
				layoutParams.topMargin = (height - fieldHeight) / 2 + layoutParams.topMargin;
				textField.setLayoutParams(layoutParams);
				// The listener is removed after its first call. Otherwise every later layout pass
				// would add the offset to topMargin again, and the field would drift down.
				viewTreeObserver.removeGlobalOnLayoutListener(this);
			}
		});
		// Activation runs 200 ms later on this thread's looper, after the layout pass scheduled by
		// addView has had a chance to run.
		new Handler().postDelayed(() -> activateTextField(textField, autoSelect), 200L);
	}

	/**
	 * Focuses the field by sending a synthetic tap: a down event and an up event at the field's
	 * origin, both stamped with the current uptime. With autoSelect the existing text is selected
	 * so that typing replaces it, and the field is brought to the front 500 ms later. An exception
	 * from dispatching is caught here, so it does not reach the UI thread's looper.
	 */
	private static void activateTextField(final EngineTextField textField, final boolean autoSelect) {
		try {
			textField.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
					MotionEvent.ACTION_DOWN, 0.0f, 0.0f, 0));
			textField.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
					MotionEvent.ACTION_UP, 0.0f, 0.0f, 0));
			if (autoSelect) {
				textField.selectAll();
			}
			new Handler().postDelayed(new Runnable() {
				@Override
				public final void run() {
					textField.bringToFront();
				}
			}, 500L);
		} catch (Exception ex) {
			t_2.f(ex, new StringBuilder("Exception was accoured in dispatchTouchEvent: "), "AMTRoot");
		}
	}

	/**
	 * Returns true once the removal is posted. The UI thread then closes whichever field is
	 * active, if any.
	 */
	public static boolean removeTextFieldForced() {
		if (AMTRoot.engine == null) {
			return false;
		}
		AMTRoot.engine.runOnUiThread(() -> removeTextFieldForcedImpl());
		return true;
	}

	public static void removeTextFieldForcedImpl() {
		final EngineTextField active = EngineTextField.active;
		if (active != null) {
			// The callback id is cleared before close, so the closing field no longer carries the
			// caller's id.
			active.callbackId = 0L;
			active.close(false);
		}
	}

	/**
	 * Breaks the text into at most 128 lines and shrinks the font one step at a time until the
	 * lines fit the height limit, which is 1024 when maxHeightLimit is zero or less. With truncate
	 * it can instead end the overflow with an ellipsis. It then draws into renderBitmap and
	 * reports through onRenderTextComplete. A maxWidth of zero or less disables wrapping, while
	 * newlines always break. Empty text, missing fonts or a layout failure return false without
	 * calling onRenderTextComplete. The paint, line table and bitmap are static, so each call
	 * overwrites the previous call's state.
	 */
	public static boolean renderText(final byte[] data, final boolean utf32, final int maxWidth, final String fontName,
			int fontSize, final int color, final int underline, final int maxHeightLimit, final boolean center,
			final boolean lowQuality, final boolean truncate, final boolean powerOfTwo) {
		if (AMTRoot.engine == null) {
			return false;
		}
		final Hashtable<String, Typeface> typefaces = AMTRoot.fontTypefaces;
		if (typefaces == null) {
			return false;
		}
		final TextPaint paint = AMTRoot.textPaint;
		if (paint == null) {
			return false;
		}
		final Typeface typeface = typefaces.get(fontName);
		if (typeface != null) {
			paint.setTypeface(typeface);
		}
		paint.setAntiAlias(true);
		paint.setSubpixelText(true);
		// Only the low 24 bits are used and alpha is forced to 255. A color of 0x80FF8000
		// therefore draws as opaque red 255, green 128, blue 0.
		paint.setARGB(255, color >> 16 & 0xFF, color >> 8 & 0xFF, color & 0xFF);
		// Set on every call: the paint is shared, so an underline would stay on for later texts.
		paint.setUnderlineText(underline > 0);
		// In UTF-32LE input, each code point becomes one or two UTF-16 chars. All later indices
		// refer to this decoded string, not to the byte array.
		final String text = new String(data, utf32 ? AMTRoot.utf32LeCharset : AMTRoot.utf8Charset);
		float maxHeight;
		if (maxHeightLimit > 0) {
			maxHeight = maxHeightLimit;
		} else {
			maxHeight = 1024.0f;
		}
		// Holds one advance width per UTF-16 char of the decoded string, refilled for every font
		// size tried.
		final float[] widths = new float[text.length()];
		float fontSpacing;
		int lineCount;
		int maxLineWidth;
		int textHeight;
		if (text.length() > 0) {
			// Shrink the font until the wrapped text fits the height limit.
			do {
				// The size is set before fontSize is decremented. The paint therefore holds the
				// size that produced this layout, while fontSize already names the next,
				// one-smaller candidate. Starting at 20 with text that fits at once, the loop ends
				// with the paint at 20 and fontSize at 19. A starting size of 0 or less ends at -1
				// or below and is reported as a failure.
				final TextPaint sizePaint = AMTRoot.textPaint;
				sizePaint.setTextSize(fontSize);
				fontSize--;
				fontSpacing = sizePaint.getFontSpacing();
				final int count = sizePaint.getTextWidths(text, widths);
				int start = 0;
				lineCount = 0;
				maxLineWidth = 0;
				// Each pass of this loop finds one line beginning at start and records it in
				// lineMetrics.
				while (start < count) {
					// lastSpace is the index of the latest space on the line, and widthAtSpace is
					// the line width just before that space. A wrap can then cut at the space
					// without counting its width.
					int lastSpace = -1;
					int end = start;
					float lineWidth = 0.0f;
					float widthAtSpace = 0.0f;
					while (end < count) {
						final char ch = text.charAt(end);
						lineBreak: {
							// A newline skips the width check. Control falls out of the labeled
							// block to the end++ below, so the line includes the newline and ends
							// there. Newlines never add to lineWidth.
							if (ch != '\n') {
								if (ch == ' ') {
									lastSpace = end;
									widthAtSpace = lineWidth;
								}
								final float nextWidth = lineWidth + widths[end];
								// Overflow is tested on the truncated width, and only when
								// maxWidth is positive. With maxWidth of zero or less, a line ends
								// only at a newline or at the end of the text.
								if ((int) nextWidth > maxWidth && maxWidth > 0) {
									// Example with every char 10 wide and maxWidth 100, for "hello
									// world": the space at index 5 sets widthAtSpace to 50. The d
									// at index 10 would make 110, so end goes back to 5 and the
									// space run adds 10, giving end 6. Trimming below turns this
									// into line [0, 5) of width 50, and the next line starts at 6
									// with "world".
									if (lastSpace >= 0) {
										end = lastSpace;
										lineWidth = widthAtSpace;
										for (; end < count; end++) {
											final char spaceCh = text.charAt(end);
											if (spaceCh == '\n') {
												// A newline among the spaces after the cut point
												// ends the line there, and the end++ below includes
												// that newline in the line.
												break lineBreak;
											}
											if (spaceCh != ' ') {
												break;
											}
											lineWidth += widths[end];
										}
										break;
									}
									// When nothing has been added to the line yet, a single char
									// wider than maxWidth is taken alone, so the layout always
									// advances. Its width is recorded as maxWidth rather than its
									// real width.
									if (lineWidth == 0.0f) {
										end++;
										lineWidth = maxWidth;
									}
									// Otherwise the line ends before the overflowing char, which
									// then begins the next line.
									break;
								}
								end++;
								lineWidth = nextWidth;
								continue;
							}
						}
						end++;
						break;
					}
					if (end != start) {
						// lineMetrics holds 384 ints, three per line, which gives the limit of 128
						// lines. Reaching a 129th line logs an error and fails the whole render.
						if (lineCount < 128) {
							// When centering, leading spaces are dropped from the line and from
							// its width, so they do not push the text off center.
							if (center) {
								for (; start < end && text.charAt(start) == ' '; start++) {
									lineWidth -= widths[start];
								}
							}
							// Trailing spaces are trimmed together with their widths. Trailing
							// newlines are trimmed without changing the width, because their
							// widths were never counted. end itself is kept for the next line, so
							// the trimmed chars are skipped rather than read again.
							int lineEnd = end;
							while (start < lineEnd) {
								final char ch = text.charAt(lineEnd - 1);
								if (ch == ' ') {
									lineEnd--;
									lineWidth -= widths[lineEnd];
									continue;
								}
								if (ch != '\n') {
									break;
								}
								lineEnd--;
							}
							final int base = lineCount * 3;
							final int[] lines = AMTRoot.lineMetrics;
							lines[base] = start;
							lines[base + 1] = lineEnd;
							final int roundedWidth = (int) Math.ceil(lineWidth);
							// The stored width is rounded up, so 50.2 becomes 51.
							lines[base + 2] = roundedWidth;
							lineCount++;
							maxLineWidth = Math.max(maxLineWidth, roundedWidth);
							start = end;
							continue;
						}
						Log.e("text", "Too many lines in text");
					}
					// Reached when the line limit is exceeded. Setting fontSize to -1 both stops
					// the do-while and marks the failure that is handled after it.
					fontSize = -1;
					break;
				}
				// For 4 lines with a font spacing of 30.5, textHeight is ceil(122.0) = 122. The
				// do-while repeats with the next smaller size while this exceeds maxHeight and
				// fontSize is still positive. When the sizes run out, the oversized layout is
				// drawn as it is.
				textHeight = (int) Math.ceil(lineCount * fontSpacing);
				// With truncate set, truncation is tried at each size before shrinking, so the
				// font keeps its size as soon as an ellipsized layout fits. Only when no line
				// fits, or the ellipsis does not fit, does the loop go on shrinking.
				if (truncate && textHeight > maxHeight) {
					// Cut the text to the visible lines and end the last one with an ellipsis.
					final int visibleLines = (int) (maxHeight / fontSpacing);
					if (visibleLines > 0) {
						float ellipsisWidth = AMTRoot.textPaint.measureText("...");
						int base = (visibleLines - 1) * 3;
						final int[] lines = AMTRoot.lineMetrics;
						int pos = lines[base];
						final int endIndex = base + 1;
						final int lastEnd = lines[endIndex];
						// Starting from the last visible line's start, chars are kept while their
						// widths plus the ellipsis width stay within maxWidth, stopping at the
						// line's trimmed end. ellipsisWidth ends as the width of the kept text
						// plus the ellipsis.
						while (pos < lastEnd) {
							final float nextWidth = ellipsisWidth + widths[pos];
							if (maxWidth < nextWidth) {
								break;
							}
							pos++;
							ellipsisWidth = nextWidth;
						}
						// If even the ellipsis alone exceeds maxWidth, this branch is skipped and
						// the loop goes on to a smaller font.
						if (ellipsisWidth <= maxWidth) {
							lines[endIndex] = pos;
							base += 2;
							lines[base] = (int) Math.ceil(ellipsisWidth);
							textHeight = (int) Math.ceil(visibleLines * fontSpacing);
							maxLineWidth = 0;
							// The maximum is recomputed over the visible lines before the width is
							// negated below, so the ellipsized line counts with its positive
							// width.
							for (int line = 0; line < visibleLines; line++) {
								maxLineWidth = Math.max(maxLineWidth, AMTRoot.lineMetrics[line * 3 + 2]);
							}
							// A negative width marks the line as ellipsized for the drawing loop,
							// which then draws its substring followed by the dots.
							lines[base] = -lines[base];
							lineCount = visibleLines;
							// Leaves the do-while directly, keeping the current paint size even
							// though fontSize has already been decremented.
							break;
						}
					}
				}
			} while (textHeight > maxHeight && fontSize > 0);
		} else {
			// Empty text leaves every measure at zero, so nothing is drawn and false is returned.
			textHeight = 0;
			fontSpacing = 0.0f;
			lineCount = 0;
			maxLineWidth = 0;
		}
		// fontSize below zero means either the 128-line limit was hit or the starting size was
		// zero or less. Both cases return false.
		if (fontSize < 0) {
			Log.e("text", "Couldn't render text");
			textHeight = 0;
			maxLineWidth = 0;
		}
		if (maxLineWidth > 0 && textHeight > 0) {
			final double lineWidth = maxLineWidth;
			// With powerOfTwo, each side is rounded up to a power of two. A 300 x 90 text gets a
			// 512 x 128 bitmap, since log2 300 is about 8.23 and is rounded up to 9. Without
			// powerOfTwo the bitmap matches the text size.
			final int bitmapWidth = (int) (powerOfTwo
					? Math.pow(2.0, Math.ceil(Math.log(lineWidth) / Math.log(2.0)))
					: Math.ceil(lineWidth));
			final int bitmapHeight = (int) (powerOfTwo
					? Math.pow(2.0, Math.ceil(Math.log(textHeight) / Math.log(2.0)))
					: Math.ceil(textHeight));
			// An existing bitmap is reused only when both sides match. Its config is not compared,
			// so changing only lowQuality keeps the earlier format.
			if (AMTRoot.renderBitmap == null || AMTRoot.renderBitmap.getWidth() != bitmapWidth
					|| AMTRoot.renderBitmap.getHeight() != bitmapHeight) {
				if (AMTRoot.renderBitmap != null) {
					AMTRoot.renderBitmap.recycle();
				}
				// lowQuality selects 16-bit ARGB_4444 instead of 32-bit ARGB_8888, halving the
				// bitmap's memory.
				AMTRoot.renderBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
						lowQuality ? Bitmap.Config.ARGB_4444 : Bitmap.Config.ARGB_8888);
			}
			final Canvas canvas = new Canvas(AMTRoot.renderBitmap);
			// A reused bitmap still holds the previous text, so it is cleared to transparent
			// first.
			AMTRoot.renderBitmap.eraseColor(Color.TRANSPARENT);
			// ascent() is negative above the baseline, so its negation puts the first baseline low
			// enough for the tallest glyphs to start at y = 0. Each later line sits one font
			// spacing lower.
			final float baseline = -AMTRoot.textPaint.ascent();
			for (int line = 0; line < lineCount; line++) {
				final int base = line * 3;
				final int[] lines = AMTRoot.lineMetrics;
				final int lineStart = lines[base];
				final int lineEnd = lines[base + 1];
				float width = lines[base + 2];
				final boolean ellipsized = width < 0.0f;
				// Lines that trim to nothing, such as a blank line between two newlines, still
				// take vertical space but are not drawn. An ellipsized line is drawn even if no
				// chars remain before the dots.
				if (lineEnd > lineStart || ellipsized) {
					if (ellipsized) {
						width = -width;
					}
					float x;
					if (center) {
						// Lines are centered against the widest line, not the bitmap. A 60-wide
						// line in a text whose widest line is 100 starts at x = 20. Any padding
						// added by powerOfTwo stays on the right and at the bottom.
						x = (maxLineWidth - width) * 0.5f;
					} else {
						x = 0.0f;
					}
					final float y = line * fontSpacing + baseline;
					if (ellipsized) {
						final String shortened = text.substring(lineStart, lineEnd) + "...";
						canvas.drawText(shortened, 0, shortened.length(), x, y, AMTRoot.textPaint);
					} else {
						canvas.drawText(text, lineStart, lineEnd, x, y, AMTRoot.textPaint);
					}
				}
			}
			// Reports the area the text uses, which is smaller than the bitmap when powerOfTwo
			// rounding applied.
			onRenderTextComplete(AMTRoot.renderBitmap, maxLineWidth, textHeight);
			return true;
		}
		return false;
	}

	public static String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	/**
	 * Returns a new random UUID on every call, so it is not a stable device id. An empty string is
	 * returned if generation throws.
	 */
	public static String getUUID() {
		String uuid = "";
		try {
			uuid = UUID.randomUUID().toString();
		} catch (Exception ex) {
			AMTActivity.logDebug("AMTRoot", new StringBuilder("Exception occured while getting UUID string: ").append(ex.toString()).toString());
		}
		return uuid;
	}

	public static String getTrackingUID() {
		return "";
	}

	/**
	 * Returns the device or app property selected by param: 0 model, 1 the fixed string androidOS,
	 * 2 OS release, 3 time zone id, 4 UTC offset in whole hours, 5 language_country, 6 package
	 * name, 7 manufacturer, 8 country. Any other value gives an empty string.
	 */
	public static String getPlatformParam(final long param) {
		String value = "";
		if (param == 0L) {
			value = Build.MODEL;
		} else if (param == 1L) {
			value = "androidOS";
		} else if (param == 2L) {
			value = Build.VERSION.RELEASE;
		} else if (param == 3L) {
			value = TimeZone.getDefault().getID();
		} else if (param == 4L) {
			final int rawOffset = TimeZone.getDefault().getRawOffset();
			// The raw offset ignores daylight saving and is truncated to whole hours. For example,
			// 19800000 ms (5.5 h) gives "+5", zero gives "+0", and -18000000 ms gives "-5", whose
			// minus sign comes from %d.
			final int hours = (int) TimeUnit.HOURS.convert(rawOffset, TimeUnit.MILLISECONDS);
			final Object[] args = new Object[2];
			if (hours >= 0) {
				value = "+";
			} else {
				value = "";
			}
			args[0] = value;
			args[1] = hours;
			value = String.format("%s%d", args);
		} else if (param == 5L) {
			value = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry();
		} else if (param == 6L) {
			try {
				// A missing activity or launch config throws here. The exception text, prefixed
				// with Error:, is then returned as the value.
				value = AMTActivity.getInstance().launchConfig.packageName;
			} catch (Exception ex) {
				AMTActivity.logDebug("AMTRoot", new StringBuilder("Fail to get platform param for Bundle ID: ").append(ex.toString()).toString());
				value = "Error:" + ex.toString();
			}
		} else if (param == 7L) {
			value = Build.MANUFACTURER;
		} else if (param == 8L) {
			value = Locale.getDefault().getCountry();
		}
		String result = value;
		if (value != null) {
			// Parentheses are swapped for square brackets in every value, so a model named X (2)
			// comes back as X [2].
			result = value.replace('(', '[').replace(')', ']');
		}
		return result;
	}

	/**
	 * Returns the bytes available to the app on the file system that holds path, or -1 if the path
	 * cannot be queried. For example, 1000 free blocks of 4096 bytes give 4,096,000.
	 */
	@SuppressLint("NewApi")
	public static long getAvailableStorageSpace(final String path) {
		long available;
		try {
			final StatFs statFs = new StatFs(path);
			available = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
		} catch (Exception ex) {
			ex.printStackTrace();
			AMTActivity.logDebug("AMTRoot", "Exception occured while getting available storage space: "
					+ ex.toString());
			available = -1L;
		}
		return available;
	}

	/**
	 * Unbinds whatever EGL context is current on the calling thread, leaving no surface bound,
	 * which undoes createContextForLoading on that thread. Returns false while shutting down or
	 * when the EGL objects are not ready.
	 */
	public static boolean releaseContextForLoading() {
		if (AMTRoot.engine == null) {
			return false;
		}
		if (AMTRoot.engine.isShuttingDown()) {
			return false;
		}
		final GameSurfaceView surfaceView = AMTRoot.engine.surfaceView;
		if (surfaceView == null) {
			return false;
		}
		final EglContextFactory factory = surfaceView.contextFactory;
		if (factory == null) {
			return false;
		}
		final EGL10 egl = factory.egl;
		if (egl == null) {
			return false;
		}
		final EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
		final EGLSurface noSurface = EGL10.EGL_NO_SURFACE;
		return egl.eglMakeCurrent(display, noSurface, noSurface, EGL10.EGL_NO_CONTEXT);
	}

	/**
	 * Binds to the calling thread a context created with the factory's shared context as its share
	 * context, so that thread can issue GL calls during loading. It requires the factory's shared
	 * context and config. The pbuffer surface and the thread context are created on first use and
	 * kept in the factory for later calls.
	 */
	public static boolean createContextForLoading() {
		boolean current = false;
		if (AMTRoot.engine == null) {
			return false;
		}
		if (AMTRoot.engine.isShuttingDown()) {
			return false;
		}
		final GameSurfaceView surfaceView = AMTRoot.engine.surfaceView;
		if (surfaceView == null) {
			return false;
		}
		final EglContextFactory factory = surfaceView.contextFactory;
		if (factory == null) {
			return false;
		}
		final EGL10 egl = factory.egl;
		if (egl == null || factory.sharedContext == null || factory.config == null) {
			AMTActivity.logDebug("ContextFactory", "Fail to create shared context, because params are invalid!");
			return false;
		}
		final EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
		// The pbuffer is created once and kept in factory.surface. It is destroyed and cleared
		// only after a failure below, and the next call then creates it again.
		if (factory.surface == null) {
			// 1x1 pbuffer surface to bind the loading context to.
			final EGLSurface pbufferSurface = factory.egl.eglCreatePbufferSurface(display, factory.config,
					new int[] { EGL10.EGL_WIDTH, 1, EGL10.EGL_HEIGHT, 1, EGL10.EGL_NONE });
			if (pbufferSurface == EGL10.EGL_NO_SURFACE) {
				AMTActivity.logDebug("ContextFactory", new StringBuilder("Fail to create surface for shared context! EGL error is ")
						.append(factory.egl.eglGetError()).toString());
				return false;
			}
			factory.surface = pbufferSurface;
		}
		// A thread context created earlier is reused, so repeated calls do not create new
		// contexts.
		EGLContext eglContext = factory.threadContext;
		if (eglContext == null) {
			eglContext = factory.egl.eglCreateContext(display, factory.config, factory.sharedContext,
					factory.versionAttribs);
			if (eglContext == EGL10.EGL_NO_CONTEXT) {
				AMTActivity.logDebug("ContextFactory", new StringBuilder("Fail to create shared context for thread, error is ")
						.append(factory.egl.eglGetError()).append(". Try to use persistent shared context.").toString());
				// The persistent context is used only for this call and is not stored, so the next
				// call tries eglCreateContext again.
				eglContext = factory.persistentContext;
				if (eglContext == null) {
					AMTActivity.logDebug("ContextFactory", "Fail to use persistent shared context, it's null.");
					factory.egl.eglDestroySurface(display, factory.surface);
					factory.surface = null;
					return false;
				}
			} else {
				factory.threadContext = eglContext;
			}
		}
		final EGLSurface surface = factory.surface;
		// On failure the pbuffer is destroyed, but a cached thread context is kept.
		current = factory.egl.eglMakeCurrent(display, surface, surface, eglContext);
		if (!current) {
			AMTActivity.logDebug("ContextFactory",
					new StringBuilder("Fail to make shared context current, error is ").append(factory.egl.eglGetError()).toString());
			factory.egl.eglDestroySurface(display, factory.surface);
			factory.surface = null;
		}
		return current;
	}

	/**
	 * Posts to the UI thread, where a DownloadTask is started for url with offset, length and
	 * savePath passed on unchanged. Nothing happens when no activity is registered.
	 */
	public static void loadDataFromURLAsync(final String url, final long callbackId, final long offset,
			final long length, final String savePath) {
		if (AMTRoot.engine == null) {
			return;
		}
		AMTRoot.engine.runOnUiThread(() -> loadDataFromURLAsyncImpl(url, callbackId, offset, length, savePath));
	}

	private static void loadDataFromURLAsyncImpl(final String url, final long callbackId, final long offset,
			final long length, final String savePath) {
		new DownloadTask(url, callbackId, offset, length, savePath).execute(new Void[0]);
	}

	/**
	 * Follows the same pattern as the download: a DataSizeTask for url is started from the UI
	 * thread.
	 */
	public static void requestDataSizeFromURLAsync(final String url, final long callbackId) {
		if (AMTRoot.engine == null) {
			return;
		}
		AMTRoot.engine.runOnUiThread(() -> requestDataSizeImpl(url, callbackId));
	}

	public static void sendDataAsync(final String url, final byte[] data, final long callbackId) {
		if (AMTRoot.engine == null) {
			return;
		}
		AMTRoot.engine.runOnUiThread(() -> sendDataAsyncImpl(url, data, callbackId));
	}

	private static void sendDataAsyncImpl(final String url, final byte[] data, final long callbackId) {
		new SendDataTask(url, data, callbackId).execute(new Void[0]);
	}

	/**
	 * Posts the dialog to the UI thread. showMessageBoxImpl decides whether it is actually shown.
	 */
	public static void showMessageBox(final String title, final String message, final long callbackId) {
		if (AMTRoot.engine == null) {
			return;
		}
		AMTRoot.engine.runOnUiThread(() -> showMessageBoxImpl(title, message, callbackId));
	}

	/**
	 * Called from the OK button. The reply is handed to the GL thread, so native code receives
	 * onMessageBoxClosed there rather than on the UI thread.
	 */
	private static void onMessageBoxOkClicked(final long callbackId) {
		if (AMTRoot.engine == null) {
			return;
		}
		AMTRoot.engine.runOnGlThread(new Runnable() {
			@Override
			public final void run() {
				onMessageBoxClosed(callbackId);
			}
		});
	}

	/**
	 * Shows a non-cancelable alert with a single OK button. With callbackId 0 the button only
	 * dismisses the alert; otherwise OK reports onMessageBoxClosed on the GL thread. While the
	 * activity is shutting down nothing is shown and no reply is sent.
	 */
	public static void showMessageBoxImpl(final String title, final String message, final long callbackId) {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return;
		}
		if (engine.isShuttingDown()) {
			return;
		}
		final AlertDialog.Builder builder = new AlertDialog.Builder(AMTRoot.engine);
		builder.setTitle(title);
		builder.setMessage(message);
		// The alert is not cancelable, so the back button or an outside touch cannot dismiss it
		// without going through OK and its reply.
		builder.setCancelable(false);
		if (callbackId == 0L) {
			builder.setPositiveButton("OK", null);
		} else {
			builder.setPositiveButton("OK", (dialog, which) -> onMessageBoxOkClicked(callbackId));
		}
		final GameServiceHolder signInHolder = engine.signInHolder;
		if (signInHolder != null) {
			final GameService service = signInHolder.service;
			// While a game center UI is shown, close the message box at once instead of showing it.
			if ((service != null ? ((GameCenterManager) service).achievementsUiOpen : false) && callbackId != 0L) {
				// Only boxes that expect a reply are answered this way; a box with callbackId 0 is
				// still shown over the game center screen.
				engine.runOnGlThread(new Runnable() {
					@Override
					public final void run() {
						onMessageBoxClosed(callbackId);
					}
				});
				return;
			}
		}
		builder.show();
	}

	private static void requestDataSizeImpl(final String url, final long callbackId) {
		new DataSizeTask(url, callbackId).execute(new Void[0]);
	}

	/**
	 * Shows the placement if its content is ready and returns whether it was shown. contentReady
	 * is cleared after showing, so isTapjoyReady reports false until the adapter marks new content
	 * ready. Exceptions from the SDK are caught and give false.
	 */
	public static boolean showTapjoy() {
		boolean shown = false;
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return false;
		}
		final AdServiceManager adsManager = engine.adsManager;
		if (adsManager == null) {
			return false;
		}
		final TapjoyAdapter tapjoy = adsManager.tapjoy;
		if (tapjoy == null) {
			return false;
		}
		try {
			AMTActivity.logDebug("AMTTapjoy_impl", "show.");
			if (tapjoy.placement.isContentReady()) {
				AMTActivity.logDebug("AMTTapjoy_impl", "isContentReady true.");
				tapjoy.placement.showContent();
				tapjoy.contentReady = false;
				shown = true;
			} else {
				AMTActivity.logDebug("AMTTapjoy_impl", "isContentReady false.");
			}
		} catch (Exception ex) {
			t_2.f(ex, new StringBuilder("show exception: "), "AMTTapjoy_impl");
		}
		return shown;
	}

	/**
	 * Spends the whole cached balance in one call, stores callbackId on the adapter and passes the
	 * old balance to SpendCurrencyListener. Returns true whenever the adapter exists, even if the
	 * SDK call throws.
	 */
	public static boolean spendTapjoy(final long callbackId) {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return false;
		}
		final AdServiceManager adsManager = engine.adsManager;
		if (adsManager == null) {
			return false;
		}
		final TapjoyAdapter tapjoy = adsManager.tapjoy;
		if (tapjoy == null) {
			return false;
		}
		try {
			AMTActivity.logDebug("AMTTapjoy_impl", "spend.");
			tapjoy.spendCallback = callbackId;
			final int currencyBalance = tapjoy.currencyBalance;
			AMTActivity.logDebug("AMTTapjoy_impl", "spend oldCurrencyBalance = " + currencyBalance);
			Tapjoy.spendCurrency(tapjoy.currencyBalance, new SpendCurrencyListener(tapjoy, currencyBalance));
		} catch (Exception ex) {
			t_2.f(ex, new StringBuilder("spend exception: "), "AMTTapjoy_impl");
		}
		return true;
	}

	public static boolean isTapjoyReady() {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return false;
		}
		final AdServiceManager adsManager = engine.adsManager;
		if (adsManager == null) {
			return false;
		}
		final TapjoyAdapter tapjoy = adsManager.tapjoy;
		return tapjoy != null && tapjoy.contentReady;
	}

	/**
	 * True only when the cached balance is above zero. The balance is not refreshed here.
	 */
	public static boolean isTapjoyReadyToSpend() {
		final AMTActivity engine = AMTRoot.engine;
		return engine != null && engine.adsManager != null && engine.adsManager.tapjoy != null && engine.adsManager.tapjoy.currencyBalance > 0;
	}

	public static void showAd(final int type, final String placement, final long callbackId) {
		if (AMTRoot.engine == null) {
			return;
		}
		AMTRoot.engine.runOnUiThread(() -> showAdImpl(type, placement, callbackId));
	}

	/**
	 * Only one show can be pending, so a new request is dropped while showCallback is nonzero.
	 * Each service of the matching type is tried in order until one accepts the placement, and
	 * that service then keeps showCallback. If none accepts, the slot is cleared and an
	 * AdRewardTask with the saved callback is posted to the GL thread at once.
	 */
	public static void showAdImpl(final int type, final String placement, final long callbackId) {
		if (AMTRoot.engine == null) {
			return;
		}
		final AdServiceManager adsManager = AMTRoot.engine.adsManager;
		if (adsManager.showCallback != 0L) {
			return;
		}
		adsManager.showCallback = callbackId;
		for (final AdService service : adsManager.pendingAds) {
			if (service.getType().ordinal() == type && service.showAd(placement)) {
				return;
			}
		}
		// No service could show the ad: report it right away.
		final long showCallback = adsManager.showCallback;
		adsManager.showCallback = 0L;
		final AMTActivity instance = AMTActivity.getInstance();
		if (instance == null) {
			return;
		}
		instance.runOnGlThread(new AdRewardTask(type, showCallback));
	}

	/**
	 * Only the first service whose type ordinal matches is asked, and later services of the same
	 * type are not consulted. Returns false when no service has that type.
	 */
	public static boolean hasAd(final int type, final String placement) {
		if (AMTRoot.engine == null) {
			return false;
		}
		boolean ready = false;
		for (final AdService service : AMTRoot.engine.adsManager.pendingAds) {
			if (service.getType().ordinal() != type) {
				continue;
			}
			ready = service.hasAd(placement);
			break;
		}
		return ready;
	}

	/**
	 * Posts to the UI thread, where nothing happens while a show is pending. If the first matching
	 * service already has an ad, AdPreparedTask replies at once. Otherwise that service starts
	 * loading, and prepareCallback holds callbackId for its result. When no service matches,
	 * AdNotPreparedTask replies. A callbackId of 0 suppresses the immediate replies.
	 */
	public static void prepareAd(final int type, final String placement, final long callbackId) {
		if (AMTRoot.engine == null) {
			return;
		}
		AMTRoot.engine.runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				if (AMTRoot.engine == null) {
					return;
				}
				final AdServiceManager adsManager = AMTRoot.engine.adsManager;
				final AMTActivity instance = AMTActivity.getInstance();
				if (instance == null || adsManager.showCallback != 0L) {
					return;
				}
				boolean ready = false;
				for (final AdService service : adsManager.pendingAds) {
					if (service.getType().ordinal() == type) {
						ready = service.hasAd(placement);
						break;
					}
				}
				if (ready) {
					if (callbackId != 0L) {
						instance.runOnGlThread(new AdPreparedTask(type, placement, callbackId));
					}
					return;
				}
				boolean started = false;
				for (final AdService service : adsManager.pendingAds) {
					if (service.getType().ordinal() == type) {
						// prepareCallback is a single slot, so a second prepare before the first
						// completes replaces the first callback.
						adsManager.prepareCallback = callbackId;
						service.loadAd(placement);
						started = true;
						break;
					}
				}
				if (!started && callbackId != 0L) {
					instance.runOnGlThread(new AdNotPreparedTask(type, placement, callbackId));
				}
			}
		});
	}

	/**
	 * Opens the debugger of the first service whose type ordinal matches. A null action or no
	 * match does nothing.
	 */
	private static void adActionImpl(final int type, final String action) {
		if (AMTRoot.engine == null) {
			return;
		}
		final AdServiceManager adsManager = AMTRoot.engine.adsManager;
		if (action == null) {
			return;
		}
		final Iterator<AdService> iterator = adsManager.pendingAds.iterator();
		while (iterator.hasNext()) {
			final AdService service = iterator.next();
			if (service.getType().ordinal() == type) {
				service.openDebugger(action);
				return;
			}
		}
	}

	/**
	 * The purchase requests share one pattern. The public method returns true once the work is
	 * posted to the UI thread, and the Impl method resets flow.errorCode to 0 and then forwards to
	 * the current billing service, if there is one. A true result only means the request was
	 * queued, not that it succeeded.
	 */
	public static boolean purchaseStart(final String productId, final String payload, final long callbackId) {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return false;
		}
		engine.runOnUiThread(() -> purchaseStartImpl(productId, payload, callbackId));
		return true;
	}

	private static void purchaseStartImpl(final String productId, final String payload, final long callbackId) {
		if (AMTRoot.engine == null) {
			return;
		}
		final PurchaseFlow flow = AMTRoot.engine.purchaseFlow;
		flow.errorCode = 0;
		final BillingService service = flow.service;
		if (service == null) {
			return;
		}
		service.purchase(callbackId, productId, payload);
	}

	public static boolean purchaseConsume(final String productId, final String token, final long callbackId) {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return false;
		}
		engine.runOnUiThread(() -> purchaseConsumeImpl(productId, token, callbackId));
		return true;
	}

	public static void purchaseConsumeImpl(final String productId, final String token, final long callbackId) {
		if (AMTRoot.engine == null) {
			return;
		}
		final PurchaseFlow flow = AMTRoot.engine.purchaseFlow;
		flow.errorCode = 0;
		final BillingService service = flow.service;
		if (service == null) {
			return;
		}
		service.consume(callbackId, productId, token);
	}

	public static boolean purchaseRestore(final long callbackId) {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return false;
		}
		engine.runOnUiThread(() -> purchaseRestoreImpl(callbackId));
		return true;
	}

	private static void purchaseRestoreImpl(final long callbackId) {
		if (AMTRoot.engine == null) {
			return;
		}
		final PurchaseFlow flow = AMTRoot.engine.purchaseFlow;
		flow.errorCode = 0;
		final BillingService service = flow.service;
		if (service == null) {
			return;
		}
		service.restorePurchases(callbackId);
	}

	public static boolean purchaseSubscribe(final String productId, final String oldProductId, final String payload,
			final long callbackId) {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return false;
		}
		engine.runOnUiThread(() -> purchaseSubscribeImpl(productId, oldProductId, payload, callbackId));
		return true;
	}

	private static void purchaseSubscribeImpl(final String productId, final String oldProductId, final String payload,
			final long callbackId) {
		if (AMTRoot.engine == null) {
			return;
		}
		final PurchaseFlow flow = AMTRoot.engine.purchaseFlow;
		flow.errorCode = 0;
		final BillingService service = flow.service;
		if (service == null) {
			return;
		}
		// The service takes its arguments in a different order: productId, payload, oldProductId,
		// callbackId.
		service.subscribe(productId, payload, oldProductId, callbackId);
	}

	public static boolean purchaseRequestProductInfo(final String[] productIds, final String[] subscriptionIds,
			final long callbackId) {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return false;
		}
		engine.runOnUiThread(() -> purchaseRequestProductInfoImpl(productIds, subscriptionIds, callbackId));
		return true;
	}

	private static void purchaseRequestProductInfoImpl(final String[] productIds, final String[] subscriptionIds,
			final long callbackId) {
		if (AMTRoot.engine == null) {
			return;
		}
		final PurchaseFlow flow = AMTRoot.engine.purchaseFlow;
		flow.errorCode = 0;
		final BillingService service = flow.service;
		if (service == null) {
			return;
		}
		service.querySkus(productIds, subscriptionIds, callbackId);
	}

	public static boolean purchaseCollectForgotten(final long callbackId) {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return false;
		}
		engine.runOnUiThread(() -> purchaseCollectForgottenImpl(callbackId));
		return true;
	}

	private static void purchaseCollectForgottenImpl(final long callbackId) {
		if (AMTRoot.engine == null) {
			return;
		}
		final PurchaseFlow flow = AMTRoot.engine.purchaseFlow;
		flow.errorCode = 0;
		final BillingService service = flow.service;
		if (service == null) {
			return;
		}
		service.collectForgottenPurchases(callbackId);
	}

	/**
	 * These queries ask the current billing service directly on the calling thread and return
	 * false when there is no engine or service.
	 */
	public static boolean purchaseIsSubscriptionSupported() {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return false;
		}
		final BillingService service = engine.purchaseFlow.service;
		return service != null && service.isSubscriptionSupported();
	}

	public static boolean purchaseIsSubscriptionUpdateSupported() {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return false;
		}
		final BillingService service = engine.purchaseFlow.service;
		return service != null && service.isSubscriptionUpdateSupported();
	}

	public static boolean purchaseOpenSubscriptionSettings() {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return false;
		}
		final BillingService service = engine.purchaseFlow.service;
		if (service != null) {
			service.openSubscriptionSettings();
		}
		return false;
	}

	/**
	 * Maps api 0 to DEFAULT, and 1 and 2 to the two other listed providers. Any other value maps
	 * to the NUM sentinel and returns false. A new service is created only when none exists or the
	 * provider differs, so asking for the provider already active returns false. Otherwise the
	 * result of setService is returned.
	 */
	public static boolean purchaseChangeAPI(final int api) {
		if (AMTRoot.engine == null) {
			return false;
		}
		final PurchaseFlow flow = AMTRoot.engine.purchaseFlow;
		final BillingService.Provider none = BillingService.Provider.NUM;
		BillingService.Provider active;
		if (api == 0) {
			active = BillingService.Provider.DEFAULT;
		} else if (api == 1) {
			active = BillingService.Provider.YOOKASSA;
		} else if (api == 2) {
			active = BillingService.Provider.XSOLLA;
		} else {
			active = none;
		}
		if (active != none) {
			final BillingService service = flow.service;
			if (service == null || service.getProvider() != active) {
				final AMTActivity instance = AMTActivity.getInstance();
				if (instance != null) {
					return flow.setService(instance.createBillingService(active));
				}
			}
		}
		return false;
	}

	/**
	 * Test mode can be changed only while debug logging is enabled; otherwise false is returned
	 * and the service is not touched.
	 */
	public static boolean purchaseSetTestMode(final boolean enabled) {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return false;
		}
		final PurchaseFlow flow = engine.purchaseFlow;
		if (!AMTActivity.isDebugLogging()) {
			return false;
		}
		final BillingService service = flow.service;
		return service != null && service.setTestMode(enabled);
	}

	/**
	 * Schedules a one-time WorkManager job that runs NotificationWorker after delaySeconds, with
	 * message, title, sound and vibrate flags and icon as input data. The job carries the shared
	 * tag that cancelAllLocalNotifications uses. Its id is recorded with the caller's tag so
	 * cancelLocalNotification can find it. Several notifications may share one tag.
	 */
	public static boolean scheduleLocalNotification(final String message, final String title, final int delaySeconds,
			final int tag, final boolean withSound, final boolean withVibrate, final String icon) {
		if (AMTRoot.engine == null) {
			return false;
		}
		final Context applicationContext = AMTRoot.engine.getApplicationContext();
		final HashMap map = new HashMap<>();
		map.put("tag", tag);
		map.put("message", message);
		map.put("title", title);
		map.put("withSound", withSound);
		map.put("withVibrate", withVibrate);
		map.put("icon", icon);
		final Data inputData = new Data(map);
		Data.toByteArrayInternal(inputData);
		final OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(NotificationWorker.class);
		builder.setInitialDelay(delaySeconds, TimeUnit.SECONDS);
		builder.addTag("AMT_LOCAL_NOTIFICATION");
		builder.setInputData(inputData);
		final OneTimeWorkRequest request = builder.build();
		WorkManagerImpl.getInstance(applicationContext).enqueue(request);
		LocalNotification.scheduled.add(new LocalNotification.Entry(request.getId(), tag));
		return true;
	}

	/**
	 * Clears the local record, cancels every job with the shared tag on WorkManager's background
	 * executor, and removes notifications already on screen.
	 */
	public static void cancelAllLocalNotifications() {
		if (AMTRoot.engine == null) {
			return;
		}
		final Context context = AMTActivity.getInstance();
		if (context == null) {
			return;
		}
		// The record is cleared before the cancellation runs, and the cancellation itself
		// completes asynchronously.
		LocalNotification.scheduled.clear();
		final Context applicationContext = context.getApplicationContext();
		final WorkManagerImpl manager = WorkManagerImpl.getInstance(applicationContext);
		final CancelWorkRunnable cancelTask = CancelWorkRunnable.forTag("AMT_LOCAL_NOTIFICATION", manager);
		manager.getWorkTaskExecutor().executeOnBackgroundThread(cancelTask);
		try {
			NotificationRegistry.entries.clear();
			NotificationManagerCompat.from(applicationContext).cancelAll();
		} catch (Exception ex) {
			// Failing to clear shown notifications is ignored.
		}
	}

	/**
	 * Cancels every recorded job whose tag matches, not only the first one, and removes those
	 * entries. Notifications already on screen are not removed here.
	 */
	public static void cancelLocalNotification(final int tag) {
		if (AMTRoot.engine == null) {
			return;
		}
		final Context context = AMTActivity.getInstance();
		if (context == null) {
			return;
		}
		final WorkManagerImpl manager = WorkManagerImpl.getInstance(context.getApplicationContext());
		final Iterator<LocalNotification.Entry> iterator = LocalNotification.scheduled.iterator();
		while (iterator.hasNext()) {
			final LocalNotification.Entry entry = iterator.next();
			if (entry.tag == tag) {
				final CancelWorkRunnable cancelTask = CancelWorkRunnable.forId(entry.id, manager);
				manager.getWorkTaskExecutor().executeOnBackgroundThread(cancelTask);
				iterator.remove();
			}
		}
	}

	/**
	 * Posts to the UI thread, where the push token is requested for callbackId.
	 */
	public static void registerForPushNotification(final long callbackId) {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return;
		}
		engine.runOnUiThread(() -> registerForPushNotificationImpl(callbackId));
	}

	public static void registerForPushNotificationImpl(final long callbackId) {
		if (AMTRoot.engine == null) {
			return;
		}
		final NotificationCenter helperHolder = AMTRoot.engine.helperHolder;
		// Without the push helper no request is made and no reply is sent.
		if (helperHolder.pushHelper == null) {
			return;
		}
		try {
			FirebaseMessaging messaging;
			synchronized (FirebaseMessaging.class) {
				messaging = FirebaseMessaging.getInstance(AppInstance.getDefault());
			}
			final InstanceIdSource idSource = messaging.b;
			Task task;
			// Which path supplies the token task depends on whether the messaging instance has an
			// instance id source. In both cases TokenResultListener receives the result together
			// with callbackId.
			if (idSource != null) {
				task = idSource.getTokenTask();
			} else {
				final TaskCompletionSource source = new TaskCompletionSource<>();
				messaging.h.execute(new TokenFetchRunnable(3, messaging, source));
				task = source.getTask();
			}
			task.addOnCompleteListener(new TokenResultListener(callbackId));
		} catch (Exception ex) {
			AMTActivity.logDebug("PushNotification",
					new StringBuilder("Fail to register for push: ").append(ex.getLocalizedMessage()).toString());
			final AMTActivity instance = AMTActivity.getInstance();
			if (instance == null) {
				return;
			}
			// An exception while setting up the request is reported to native code on the GL
			// thread through RegisterFailedTask.
			instance.runOnGlThread(new RegisterFailedTask(callbackId));
		}
	}

	/**
	 * The social calls run on the UI thread and go to the helper stored in extraHolder.service;
	 * nothing happens when it is null.
	 */
	public static void facebookLogin(final long callbackId) {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return;
		}
		engine.runOnUiThread(() -> facebookLoginImpl(callbackId));
	}

	public static void facebookLoginImpl(final long callbackId) {
		if (AMTRoot.engine == null) {
			return;
		}
		final FacebookHelper facebook = (FacebookHelper) AMTRoot.engine.extraHolder.service;
		if (facebook == null) {
			return;
		}
		facebook.login(callbackId);
	}

	public static void facebookLogout(final long callbackId) {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return;
		}
		engine.runOnUiThread(() -> facebookLogoutImpl(callbackId));
	}

	private static void facebookLogoutImpl(final long callbackId) {
		if (AMTRoot.engine == null) {
			return;
		}
		final FacebookHelper facebook = (FacebookHelper) AMTRoot.engine.extraHolder.service;
		if (facebook == null) {
			return;
		}
		facebook.logout(callbackId);
	}

	public static void facebookShare(final String link, final String message, final long callbackId) {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return;
		}
		engine.runOnUiThread(() -> facebookShareImpl(link, message, callbackId));
	}

	private static void facebookShareImpl(final String link, final String message, final long callbackId) {
		if (AMTRoot.engine == null) {
			return;
		}
		final FacebookHelper facebook = (FacebookHelper) AMTRoot.engine.extraHolder.service;
		if (facebook == null) {
			return;
		}
		facebook.share(link, message, callbackId);
	}

	/**
	 * Returns 0 when there is no active or connecting network and on any error, 1 for Wi-Fi or
	 * WiMAX, 2 for mobile or mobile DUN, and 3 for any other type, such as Ethernet.
	 */
	public static int getNetType() {
		final AMTActivity engine = AMTRoot.engine;
		int netType = 0;
		if (engine != null) {
			try {
				final NetworkInfo activeNetworkInfo = ((ConnectivityManager) engine.getSystemService("connectivity"))
						.getActiveNetworkInfo();
				if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
					return 0;
				}
				final int type = activeNetworkInfo.getType();
				if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_WIMAX) {
					netType = 1;
				} else if (type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_MOBILE_DUN) {
					netType = 2;
				} else {
					netType = 3;
				}
				return netType;
			} catch (Exception ex) {
				t_2.f(ex, new StringBuilder("Exception occured while retreiving network type: "), "AMTRoot");
			}
		}
		return 0;
	}

	/**
	 * Starts a VIEW intent for url. An exception, such as when no app handles the URL, is caught.
	 */
	public static void openURL(final String url) {
		if (AMTRoot.engine == null) {
			return;
		}
		try {
			final Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(url));
			AMTRoot.engine.startActivity(intent);
		} catch (Exception ex) {
			t_2.f(ex, new StringBuilder("Fail to open URL: "), "AMTRoot");
		}
	}

	/**
	 * Finishes the activity once; a call while it is already finishing is ignored.
	 */
	public static void exitApp() {
		if (AMTRoot.engine == null) {
			return;
		}
		if (AMTRoot.engine.isFinishing()) {
			return;
		}
		AMTRoot.engine.finish();
	}

	/**
	 * The flag is inverted: enable = true clears keep-screen-on on the surface view, and false
	 * keeps the screen on.
	 */
	public static void deviceBGModeEnable(final boolean enable) {
		if (AMTRoot.engine == null) {
			return;
		}
		AMTRoot.engine.runOnUiThread(() -> deviceBGModeEnableImpl(enable));
	}

	private static void deviceBGModeEnableImpl(final boolean enable) {
		if (AMTRoot.engine == null) {
			return;
		}
		final View surfaceView = AMTRoot.engine.surfaceView;
		if (surfaceView == null) {
			return;
		}
		surfaceView.setKeepScreenOn(!enable);
	}

	/**
	 * Reads MemTotal from the first line of /proc/meminfo. A line such as MemTotal:  3891234 kB is
	 * cut at " kB" and split on spaces, and the last piece, 3891234, is parsed. An IOException
	 * gives the fallback value instead.
	 */
	public static long getTotalRAMkB() {
		long totalKb = 0L;
		try {
			final RandomAccessFile randomAccessFile = new RandomAccessFile("/proc/meminfo", "r");
			final String line = randomAccessFile.readLine();
			Log.w("memory", line);
			final String[] split = line.split(" kB")[0].split(" ");
			totalKb = Integer.parseInt(split[split.length - 1]);
			randomAccessFile.close();
		} catch (IOException ex) {
			AMTActivity.logDebug("AMTRoot", "Fail to get RAM size!!! Default size is 1GB.");
			totalKb = 716800L;
		}
		return totalKb;
	}

	/**
	 * Returns the first line of cpu0's maximum-frequency file as read, which the kernel reports in
	 * kHz, or an empty string if the file cannot be read.
	 */
	public static String getCpuFrequency() {
		String frequency = "";
		try {
			final RandomAccessFile randomAccessFile = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", "r");
			final String line = randomAccessFile.readLine();
			randomAccessFile.close();
			frequency = line;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return frequency;
	}

	public static void hideSplashScreen() {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return;
		}
		engine.runOnUiThread(new ActivityUiTask(engine, 0));
	}

	/**
	 * Loads every file in the assets fonts folder into a new table that replaces the old one. An
	 * exception for one file ends the loop, keeping the fonts added before it. If listing fails,
	 * the table keeps its previous value.
	 */
	public static void initFonts(final AssetManager manager) {
		try {
			final String[] names = manager.list("fonts");
			fontTypefaces = new Hashtable<>(names.length);
			for (final String name : names) {
				final Typeface typeface = Typeface.createFromAsset(manager, "fonts/" + name);
				// The font is keyed by its file name without the extension.
				final String key = name.substring(0, name.lastIndexOf(46));
				fontTypefaces.put(key, typeface);
			}
		} catch (Exception ex) {
			AMTActivity.logDebug("AMTRoot", new StringBuilder("initFonts failed: ").append(ex.getMessage()).toString());
		}
	}

	/**
	 * Returns the names under path that are directories, judged by whether opening them as files
	 * fails. Returns null without an engine or when listing fails. Each file entry is opened and
	 * closed once, so the cost grows with the number of files.
	 */
	public static String[] obtainAssetDirs(final String path) {
		if (AMTRoot.engine == null) {
			return null;
		}
		try {
			final ArrayList dirs = new ArrayList<>();
			final AssetManager assets = AMTRoot.engine.getAssets();
			for (final String name : assets.list(path)) {
				try {
					assets.open(path + "/" + name, 0).close();
				} catch (Exception ex) {
					// Entries that cannot be opened as files are directories.
					dirs.add(name);
				}
			}
			return (String[]) dirs.toArray(new String[0]);
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Hands the progress value to the UI thread in a LoadingProgressTask.
	 */
	public static void onInitialLoadingProgress(final int progress) {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return;
		}
		engine.runOnUiThread(new LoadingProgressTask(engine, progress));
	}

	/**
	 * Sets the flag directly on the calling thread, without posting to the UI thread.
	 */
	public static void onInitialLoadingComplete() {
		if (AMTRoot.engine == null) {
			return;
		}
		AMTRoot.engine.mCanDispatch = true;
	}

	/**
	 * Opens a chooser for apps that handle message/rfc822, with address, subject and body filled
	 * in. Returns true once the chooser is started; a failure to start it is not caught here.
	 */
	public static boolean sendEmail(final String address, final String subject, final String body) {
		if (AMTRoot.engine == null) {
			return false;
		}
		final Intent intent = new Intent("android.intent.action.SEND");
		intent.setType("message/rfc822");
		intent.putExtra("android.intent.extra.EMAIL", new String[] { address });
		intent.putExtra("android.intent.extra.SUBJECT", subject);
		intent.putExtra("android.intent.extra.TEXT", body);
		AMTRoot.engine.startActivity(Intent.createChooser(intent, "Select email application."));
		return true;
	}

	public static void setLaunchStepInfo(final String info) {
		final AMTActivity engine = AMTRoot.engine;
		if (engine != null && !engine.isShuttingDown()) {
			AMTRoot.engine.logLaunchStep(info);
		}
	}

	/**
	 * Posts to the UI thread. Showing while a dialog exists does nothing, and hiding clears the
	 * reference, so repeated calls never stack dialogs.
	 */
	public static void setWaitDialogVisible(final boolean visible) {
		if (AMTRoot.engine == null) {
			return;
		}
		AMTRoot.engine.runOnUiThread(() -> setWaitDialogVisibleImpl(visible));
	}

	private static void setWaitDialogVisibleImpl(final boolean visible) {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return;
		}
		if (visible) {
			if (engine.progressDialog == null) {
				engine.progressDialog = ProgressDialog.show(engine, "", "Please wait...", true);
			}
		} else {
			final Dialog dialog = engine.progressDialog;
			if (dialog != null) {
				dialog.dismiss();
				engine.progressDialog = null;
			}
		}
	}

	/**
	 * The game center getters read the manager's cached fields on the calling thread. They return
	 * false or an empty string when the holder or service is missing.
	 */
	public static boolean gameCenterIsSupported() {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return false;
		}
		final GameServiceHolder signInHolder = engine.signInHolder;
		boolean available = false;
		if (signInHolder != null) {
			final GameService service = signInHolder.service;
			if (service != null) {
				available = ((GameCenterManager) service).available;
			}
		}
		return available;
	}

	public static boolean gameCenterIsLoggedIn() {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return false;
		}
		final GameServiceHolder signInHolder = engine.signInHolder;
		boolean signedIn = false;
		if (signInHolder != null) {
			final GameService service = signInHolder.service;
			if (service != null) {
				signedIn = ((GameCenterManager) service).signedIn;
			}
		}
		return signedIn;
	}

	public static String gameCenterGetPlayerId() {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return "";
		}
		final GameServiceHolder signInHolder = engine.signInHolder;
		if (signInHolder == null) {
			return "";
		}
		final GameService service = signInHolder.service;
		if (service == null) {
			return "";
		}
		return ((GameCenterManager) service).playerId;
	}

	public static String gameCenterGetPlayerName() {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return "";
		}
		final GameServiceHolder signInHolder = engine.signInHolder;
		if (signInHolder == null) {
			return "";
		}
		final GameService service = signInHolder.service;
		if (service == null) {
			return "";
		}
		return ((GameCenterManager) service).playerName;
	}

	public static String gameCenterGetPlayerEmail() {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return "";
		}
		final GameServiceHolder signInHolder = engine.signInHolder;
		if (signInHolder == null) {
			return "";
		}
		return "";
	}

	public static void gameCenterSetStatusChecker(final long callbackId) {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return;
		}
		engine.runOnUiThread(() -> gameCenterSetStatusCheckerImpl(callbackId));
	}

	private static void gameCenterSetStatusCheckerImpl(final long callbackId) {
		if (AMTRoot.engine == null) {
			return;
		}
		final GameServiceHolder signInHolder = AMTRoot.engine.signInHolder;
		if (signInHolder == null) {
			return;
		}
		final GameService service = signInHolder.service;
		if (service == null) {
			return;
		}
		((GameCenterManager) service).callbackId = callbackId;
	}

	/**
	 * Silent login calls signIn(true), while gameCenterLogin below calls signIn(false); both run
	 * on the UI thread.
	 */
	public static void gameCenterSilentLogin() {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return;
		}
		engine.runOnUiThread(() -> gameCenterSilentLoginImpl());
	}

	public static void gameCenterLogin() {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return;
		}
		engine.runOnUiThread(() -> gameCenterLoginImpl());
	}

	private static void gameCenterLoginImpl() {
		if (AMTRoot.engine == null) {
			return;
		}
		final GameServiceHolder signInHolder = AMTRoot.engine.signInHolder;
		if (signInHolder == null) {
			return;
		}
		final GameService service = signInHolder.service;
		if (service == null) {
			return;
		}
		((GameCenterManager) service).signIn(false);
	}

	public static void gameCenterLogout() {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return;
		}
		engine.runOnUiThread(() -> gameCenterLogoutImpl());
	}

	public static void gameCenterLogoutImpl() {
		if (AMTRoot.engine == null) {
			return;
		}
		final GameServiceHolder signInHolder = AMTRoot.engine.signInHolder;
		if (signInHolder == null) {
			return;
		}
		final GameService service = signInHolder.service;
		if (service == null) {
			return;
		}
		((GameCenterManager) service).signOut();
	}

	public static void gameCenterSilentLoginImpl() {
		if (AMTRoot.engine == null) {
			return;
		}
		final GameServiceHolder signInHolder = AMTRoot.engine.signInHolder;
		if (signInHolder == null) {
			return;
		}
		final GameService service = signInHolder.service;
		if (service == null) {
			return;
		}
		((GameCenterManager) service).signIn(true);
	}

	/**
	 * Starts loading achievements only when game services are available, a sign-in client exists,
	 * the player is signed in, an activity exists and no load is pending. Returns the result of
	 * loadAchievements, or false if any condition fails.
	 */
	public static boolean gameCenterLoadAchievements(final long callbackId) {
		final AMTActivity engine = AMTRoot.engine;
		boolean started = false;
		if (engine == null) {
			return false;
		}
		final GameServiceHolder signInHolder = engine.signInHolder;
		if (signInHolder == null) {
			return false;
		}
		final GameService service = signInHolder.service;
		if (service == null) {
			return false;
		}
		final GameCenterManager gameCenterManager = (GameCenterManager) service;
		if (gameCenterManager.available && gameCenterManager.ensureSignInClient()) {
			if (!gameCenterManager.signedIn) {
				AMTActivity.logDebug("GameCenter", "Fail to load achievements, because player is not logged in!");
			} else if (AMTActivity.getInstance() != null && gameCenterManager.achievementsRequest == 0L) {
				// A nonzero achievementsRequest marks a load as pending and blocks further loads
				// until it is reset. staleRetries restarts at 3 for each new load.
				gameCenterManager.achievementsRequest = callbackId;
				gameCenterManager.staleRetries = 3;
				if (gameCenterManager.achievements == null) {
					gameCenterManager.achievements = new ArrayList<>();
				}
				// The cached list is emptied before loading, so
				// gameCenterUpdateAchievementProgress finds no achievements until the load refills
				// it.
				gameCenterManager.achievements.clear();
				started = gameCenterManager.loadAchievements();
			} else {
				AMTActivity.logDebug("GameCenter", "Fail to load achievements, because state is invalid!");
			}
		}
		return started;
	}

	/**
	 * Turns a percentage into a step increment against the cached achievements and submits it. It
	 * then posts AchievementUpdatedRunnable without waiting for the submit's result. Returns true
	 * once submitted, and false when not signed in, when no account is signed in, or when an
	 * exception occurs.
	 */
	public static boolean gameCenterUpdateAchievementProgress(final String achievementId, final double percent,
			final long callbackId) {
		final AMTActivity engine = AMTRoot.engine;
		boolean updated = false;
		if (engine == null) {
			return false;
		}
		final GameServiceHolder signInHolder = engine.signInHolder;
		if (signInHolder == null) {
			return false;
		}
		final GameService service = signInHolder.service;
		if (service == null) {
			return false;
		}
		final GameCenterManager gameCenterManager = (GameCenterManager) service;
		if (gameCenterManager.available && gameCenterManager.ensureSignInClient()) {
			if (!gameCenterManager.signedIn) {
				AMTActivity.logDebug("GameCenter", "Fail to update achievement progress, because player is not logged in!");
			} else {
				final AMTActivity instance = AMTActivity.getInstance();
				try {
					int i = 0;
					double totalSteps;
					int currentSteps;
					while (true) {
						// An achievement missing from the cached list gives zero total and current
						// steps, so the increment is 0.
						if (i >= gameCenterManager.achievements.size()) {
							currentSteps = 0;
							totalSteps = 0.0;
							break;
						}
						final Achievement achievement = gameCenterManager.achievements.get(i);
						if (achievement.getAchievementId().equals(achievementId)) {
							totalSteps = achievement.getTotalSteps();
							currentSteps = achievement.getCurrentSteps();
							break;
						}
						++i;
					}
					double progress = percent;
					if (progress > 100.0) {
						progress = 100.0;
					} else if (progress < 0.0) {
						progress = 0.0;
					}
					// For example, percent 50 on an achievement with 10 total steps and 3 current
					// steps gives (int)(0.5 * 10) - 3 = 2. The product is truncated, so 55 percent
					// of 10 steps also gives 5 - 3 = 2.
					final int increment = (int) (progress / 100.0 * totalSteps) - currentSteps;
					final GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(instance.getApplicationContext());
					if (lastSignedInAccount == null) {
						AMTActivity.logDebug("GameCenter", "Fail to load achievements, because account is null!");
						return false;
					}
					Games.getAchievementsClient(instance, lastSignedInAccount).increment(achievementId, increment);
					instance.runOnGlThread(new AchievementUpdatedRunnable(achievementId, callbackId));
					return true;
				} catch (Exception exception) {
					t_2.f(exception, new StringBuilder("Exception occured while updating achievement progress: "), "GameCenter");
				}
			}
		}
		return updated;
	}

	/**
	 * Opens the snapshot named saveName, creating it if it does not exist, and hands the result to
	 * LoadGameListener with callbackId. Returns true once the open has started. A null or empty
	 * name, a signed-out player or a missing snapshots client give false.
	 */
	public static boolean gameCenterLoadGame(final String saveName, final long callbackId) {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return false;
		}
		final GameServiceHolder signInHolder = engine.signInHolder;
		if (signInHolder == null) {
			return false;
		}
		final GameService service = signInHolder.service;
		if (service == null) {
			return false;
		}
		final GameCenterManager gameCenterManager = (GameCenterManager) service;
		if (gameCenterManager.available && gameCenterManager.ensureSignInClient()) {
			if (!gameCenterManager.signedIn) {
				AMTActivity.logDebug("GameCenter", "Fail to load data, because player is not logged in!");
			} else if (saveName != null && saveName.length() != 0) {
				final SnapshotsClient snapshotsClient = GameCenterManager.getSnapshotsClient();
				if (snapshotsClient == null) {
					AMTActivity.logDebug("GameCenter", "Fail to save data, because snapshots client is invalid");
				} else {
					snapshotsClient.open(saveName, true, 3).addOnCompleteListener(new LoadGameListener(gameCenterManager, saveName, callbackId));
					return true;
				}
			} else {
				AMTActivity.logDebug("GameCenter", "Fail to load data, because save name is invalid!");
			}
		}
		return false;
	}

	/**
	 * Makes the same checks as gameCenterLoadGame. SaveGameListener receives the data, the
	 * snapshots client, the name and callbackId once the open completes.
	 */
	public static boolean gameCenterSaveGame(final byte[] data, final String saveName, final long callbackId) {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return false;
		}
		final GameServiceHolder signInHolder = engine.signInHolder;
		if (signInHolder == null) {
			return false;
		}
		final GameService service = signInHolder.service;
		if (service == null) {
			return false;
		}
		final GameCenterManager gameCenterManager = (GameCenterManager) service;
		if (gameCenterManager.available && gameCenterManager.ensureSignInClient()) {
			if (!gameCenterManager.signedIn) {
				AMTActivity.logDebug("GameCenter", "Fail to save data, because player is not logged in!");
			} else if (saveName != null && saveName.length() != 0) {
				final SnapshotsClient snapshotsClient = GameCenterManager.getSnapshotsClient();
				if (snapshotsClient == null) {
					AMTActivity.logDebug("GameCenter", "Fail to save data, because snapshots client is invalid");
				} else {
					snapshotsClient.open(saveName, true, 3).addOnCompleteListener(new SaveGameListener(gameCenterManager, data, snapshotsClient, saveName, callbackId));
					return true;
				}
			} else {
				AMTActivity.logDebug("GameCenter", "Fail to save data, because save name is invalid!");
			}
		}
		return false;
	}

	public static boolean gameCenterGetFriends(final long callbackId) {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return false;
		}
		final GameServiceHolder signInHolder = engine.signInHolder;
		if (signInHolder == null) {
			return false;
		}
		return false;
	}

	/**
	 * achievementsUiOpen acts as one flag for every game center screen. Achievements, leaderboards
	 * and settings all refuse to open while it is set, and showMessageBoxImpl answers boxes that
	 * expect a reply instead of showing them.
	 */
	public static boolean gameCenterShowAchievementsUI() {
		final AMTActivity engine = AMTRoot.engine;
		boolean shown = false;
		if (engine == null) {
			return false;
		}
		final GameServiceHolder signInHolder = engine.signInHolder;
		if (signInHolder == null) {
			return false;
		}
		final GameService service = signInHolder.service;
		if (service == null) {
			return false;
		}
		final GameCenterManager gameCenterManager = (GameCenterManager) service;
		if (gameCenterManager.available) {
			if (gameCenterManager.achievementsUiOpen) {
				AMTActivity.logDebug("GameCenter", "Fail to show achievements UI, because some UI is already shown!");
			} else if (gameCenterManager.ensureSignInClient()) {
				if (!gameCenterManager.signedIn) {
					AMTActivity.logDebug("GameCenter", "Fail to show achievements UI, because player is not logged in!");
				} else {
					try {
						final AMTActivity instance = AMTActivity.getInstance();
						final GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(instance.getApplicationContext());
						if (lastSignedInAccount == null) {
							AMTActivity.logDebug("GameCenter", "Fail to show achievements UI, because account is null!");
							return false;
						}
						Games.getAchievementsClient(instance, lastSignedInAccount).getAchievementsIntent()
								.addOnCompleteListener(new AchievementsUiListener(gameCenterManager));
					} catch (Exception ex) {
						t_2.f(ex, new StringBuilder("Games.Achievements.getAchievementsIntent() raise exception: "), "GameCenter");
						return false;
					}
					// shown and the flag are set once the intent request has started, before the
					// intent arrives. An exception above leaves the flag unset.
					shown = true;
					gameCenterManager.achievementsUiOpen = true;
				}
			}
		}
		return shown;
	}

	public static boolean gameCenterShowLeaderboardsUI(final String leaderboardId) {
		final AMTActivity engine = AMTRoot.engine;
		boolean shown = false;
		if (engine == null) {
			return false;
		}
		final GameServiceHolder signInHolder = engine.signInHolder;
		if (signInHolder == null) {
			return false;
		}
		final GameService service = signInHolder.service;
		if (service == null) {
			return false;
		}
		final GameCenterManager gameCenterManager = (GameCenterManager) service;
		if (gameCenterManager.available) {
			if (gameCenterManager.achievementsUiOpen) {
				AMTActivity.logDebug("GameCenter", "Fail to show leaderboards UI, because some UI is already shown!");
			} else if (gameCenterManager.ensureSignInClient()) {
				if (!gameCenterManager.signedIn) {
					AMTActivity.logDebug("GameCenter", "Fail to show leaderboard UI, because player is not logged in!");
				} else {
					try {
						final AMTActivity instance = AMTActivity.getInstance();
						final GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(instance.getApplicationContext());
						if (lastSignedInAccount == null) {
							AMTActivity.logDebug("GameCenter", "Fail to show leaderboard UI, because account is null!");
							return false;
						}
						final LeaderboardsClient leaderboardsClient = Games.getLeaderboardsClient(instance, lastSignedInAccount);
						Task<Intent> task;
						// A null or empty id opens the list of all leaderboards instead of a
						// single one.
						if (leaderboardId != null && !leaderboardId.isEmpty()) {
							task = leaderboardsClient.getLeaderboardIntent(leaderboardId);
						} else {
							task = leaderboardsClient.getAllLeaderboardsIntent();
						}
						task.addOnCompleteListener(new AchievementsUiRetryListener(gameCenterManager));
					} catch (Exception ex) {
						t_2.f(ex, new StringBuilder("Games.Achievements.getAchievementsIntent() raise exception: "), "GameCenter");
						return false;
					}
					shown = true;
					gameCenterManager.achievementsUiOpen = true;
				}
			}
		}
		return shown;
	}

	/**
	 * Requires a non-empty leaderboardId and a score above zero. The submit result is not awaited,
	 * so true only means the score was sent.
	 */
	public static boolean gameCenterSubmitScoreToLeaderboard(final long score, final String leaderboardId) {
		final AMTActivity engine = AMTRoot.engine;
		boolean submitted = false;
		if (engine == null) {
			return false;
		}
		final GameServiceHolder signInHolder = engine.signInHolder;
		if (signInHolder == null) {
			return false;
		}
		final GameService service = signInHolder.service;
		if (service == null) {
			return false;
		}
		final GameCenterManager gameCenterManager = (GameCenterManager) service;
		if (gameCenterManager.available && gameCenterManager.ensureSignInClient()) {
			if (!gameCenterManager.signedIn) {
				AMTActivity.logDebug("GameCenter", "Fail to submit score to leaderboard, because player is not logged in!");
			} else if (leaderboardId != null && leaderboardId.length() != 0) {
				if (score <= 0L) {
					AMTActivity.logDebug("GameCenter", "Fail submit score to leaderboard, because score is invalid: " + score);
				} else {
					final AMTActivity instance = AMTActivity.getInstance();
					try {
						final GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(instance.getApplicationContext());
						if (lastSignedInAccount == null) {
							AMTActivity.logDebug("GameCenter", "Fail to submit leaderboard score, because account is null!");
						} else {
							Games.getLeaderboardsClient(instance, lastSignedInAccount).submitScore(leaderboardId, score);
							submitted = true;
						}
					} catch (Exception ex) {
						t_2.f(ex, new StringBuilder("Exception occured while updating achievement progress: "), "GameCenter");
					}
				}
			} else {
				AMTActivity.logDebug("GameCenter", "Fail submit score to leaderboard, because leaderboardId is invalid!");
			}
		}
		return submitted;
	}

	/**
	 * Opens the games settings screen with the same checks and flag handling as
	 * gameCenterShowAchievementsUI.
	 */
	public static boolean gameCenterShowSettingsUI() {
		final AMTActivity engine = AMTRoot.engine;
		boolean shown = false;
		if (engine == null) {
			return false;
		}
		final GameServiceHolder signInHolder = engine.signInHolder;
		if (signInHolder == null) {
			return false;
		}
		final GameService service = signInHolder.service;
		if (service == null) {
			return false;
		}
		final GameCenterManager gameCenterManager = (GameCenterManager) service;
		if (gameCenterManager.available) {
			if (gameCenterManager.achievementsUiOpen) {
				AMTActivity.logDebug("GameCenter", "Fail to show settings UI, because some UI is already shown!");
			} else if (gameCenterManager.ensureSignInClient()) {
				if (!gameCenterManager.signedIn) {
					AMTActivity.logDebug("GameCenter", "Fail to show settings UI, because player is not logged in!");
				} else {
					try {
						final AMTActivity instance = AMTActivity.getInstance();
						final GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(instance.getApplicationContext());
						if (lastSignedInAccount == null) {
							AMTActivity.logDebug("GameCenter", "Fail to show achievements UI, because account is null!");
							return false;
						}
						Games.getGamesClient(instance, lastSignedInAccount).getSettingsIntent()
								.addOnCompleteListener(new SettingsUiListener(gameCenterManager));
					} catch (Exception ex) {
						t_2.f(ex, new StringBuilder("Games.Achievements.getAchievementsIntent() raise exception: "), "GameCenter");
						return false;
					}
					shown = true;
					gameCenterManager.achievementsUiOpen = true;
				}
			}
		}
		return shown;
	}

	/**
	 * Starts the in-app review flow: it requests the flow task and registers ReviewFlowListener,
	 * with the activity, on the main-thread executor. It needs a registered game service and an
	 * activity, although the service itself is not used. Returns true once the listener is
	 * registered, and false on an exception.
	 */
	public static boolean gameCenterShowReviewUI() {
		final AMTActivity engine = AMTRoot.engine;
		if (engine == null) {
			return false;
		}
		final GameServiceHolder signInHolder = engine.signInHolder;
		if (signInHolder == null || signInHolder.service == null) {
			return false;
		}
		final AMTActivity instance = AMTActivity.getInstance();
		if (instance == null) {
			return false;
		}
		try {
			final Context applicationContext = instance.getApplicationContext();
			// Prefers the application context's own application context, falling back to the first
			// one when that is null.
			final Context appContext = applicationContext.getApplicationContext();
			final Context context = appContext != null ? appContext : applicationContext;
			final com.google.android.play.core.review.b_2 reviewManager = new com.google.android.play.core.review.b_2(
					new com.google.android.play.core.review.f(context));
			final PlayTask task = reviewManager.b();
			final ReviewFlowListener reviewFlowListener = new ReviewFlowListener(reviewManager, instance);
			final PlayTaskExecutor executor = PlayTaskExecutors.mainThread;
			task.listeners.add(new CompleteListenerRegistration(executor, reviewFlowListener));
			task.notifyIfComplete();
			return true;
		} catch (Exception ex) {
			t_2.f(ex, new StringBuilder("Fail to start Google Review App flow, exception: "), "GameCenter");
		}
		return false;
	}
}

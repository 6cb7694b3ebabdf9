package social;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;
import com.facebook.FacebookSdk;

import java.nio.charset.StandardCharsets;

import extras.ExtraService;

/**
 * Social network login, logout and share. Each result reaches the engine's onFacebookResult on
 * the GL thread with the callback id of its request: the access token after a login, the post id
 * after a share.
 */
public final class FacebookHelper implements ExtraService {
	public void login(final long callbackId) {
		FacebookSdk.logIn((success, data) -> deliver(success, callbackId, data));
	}

	public void logout(final long callbackId) {
		FacebookSdk.logOut();
		// Logout reports success at once, with empty data.
		deliver(true, callbackId, "");
	}

	public void share(final String link, final String message, final long callbackId) {
		FacebookSdk.share(link, message, (success, data) -> deliver(success, callbackId, data));
	}

	private static void deliver(final boolean success, final long callbackId, final String data) {
		final AMTActivity instance = AMTActivity.getInstance();
		// With no activity the result is dropped.
		if (instance == null) {
			return;
		}
		// A null result is sent as zero bytes; the engine gets UTF-8 bytes and their length, not a
		// Java string.
		final byte[] bytes = (data != null ? data : "").getBytes(StandardCharsets.UTF_8);
		instance.runOnGlThread(() -> AMTRoot.onFacebookResult(success, callbackId, bytes, bytes.length));
	}
}

package push;

import com.evriren.AMTRoot;

/**
 * Runs on the GL thread: tells the engine that registering for push notifications failed.
 */
public final class RegisterFailedTask implements Runnable {
	public final long callbackId;

	/**
	 * Reports failure with an empty token; the callback id ties it to the engine's request.
	 */
	public RegisterFailedTask(final long callbackId) {
		this.callbackId = callbackId;
	}

	@Override
	public void run() {
		AMTRoot.onRegisterPushNotification(false, "", this.callbackId);
	}
}

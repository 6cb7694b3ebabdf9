package push;

import com.evriren.AMTActivity;
import com.evriren.AMTRoot;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Receives the messaging token task and reports it to the engine on the GL thread: the token on
 * success, RegisterFailedTask on failure.
 */
public final class TokenResultListener implements OnCompleteListener<String> {
	public final long callbackId;

	public TokenResultListener(final long callbackId) {
		this.callbackId = callbackId;
	}

	@Override
	public void onComplete(final Task<String> task) {
		final AMTActivity instance = AMTActivity.getInstance();
		// Without a live activity there is no GL thread to post to, so the result is dropped and
		// the engine never hears back.
		if (instance == null) {
			return;
		}
		// The result is read only after this check, since getResult on a failed task throws.
		if (!task.isSuccessful()) {
			AMTActivity.logDebug("PushNotification", "Fail to get push token: " + task.getException());
			instance.runOnGlThread(new RegisterFailedTask(this.callbackId));
			return;
		}
		final String token = task.getResult();
		// A local copy, so the lambda captures the value rather than this listener.
		final long callbackId = this.callbackId;
		instance.runOnGlThread(() -> AMTRoot.onRegisterPushNotification(true, token, callbackId));
	}
}

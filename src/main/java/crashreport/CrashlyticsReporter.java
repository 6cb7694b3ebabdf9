package crashreport;

import analytics.CrashReporter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Crash reports through Crashlytics. setParams takes the engine's parameters as a JSON object and
 * sets each one as a custom key of the next report.
 */
public class CrashlyticsReporter implements CrashReporter {
	public void setParams(final String params) throws JSONException {
		// Invalid JSON throws before any key is set.
		final JSONObject object = new JSONObject(params);
		final Iterator<String> keys = object.keys();
		while (keys.hasNext()) {
			final String key = keys.next();
			// getString turns non-string values into their text, so numbers and nested objects
			// arrive as strings.
			FirebaseCrashlytics.getInstance().setCustomKey(key, object.getString(key));
		}
	}

	@Override
	public void log(final String message) {
		FirebaseCrashlytics.getInstance().log(message);
	}
}

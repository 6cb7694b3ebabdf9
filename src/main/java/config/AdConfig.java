package config;

import com.evriren.AMTRoot;

import ads.AdServiceType;

/**
 * The keys of an ad service, as the engine gives them: one string, keys separated by ';'. An
 * empty string gives one empty key.
 */
public final class AdConfig {
	public static String[] getAdIds(final AdServiceType type) {
		final String params = AMTRoot.getAdServiceParams(type.ordinal());
		// Returns null when the engine has no params. split drops trailing empty keys, so "a;;"
		// gives just "a".
		return params == null ? null : params.split(";");
	}
}

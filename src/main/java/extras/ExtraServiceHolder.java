package extras;

import social.FacebookHelper;

/**
 * Holds the activity's extra service; kind 0 is the social network login and share.
 */
public final class ExtraServiceHolder {
	public ExtraService service;

	public ExtraServiceHolder(final int kind) {
		// Any kind other than 0 leaves service null, so callers must check it.
		this.service = kind == 0 ? new FacebookHelper() : null;
	}
}

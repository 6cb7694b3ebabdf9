package com.evriren.notifications.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Local notifications scheduled through the work manager: the job id next to the engine's tag,
 * since cancelling one tag needs the ids of its jobs.
 */
public final class LocalNotification {
	/**
	 * Synchronized because the worker removes entries on its own thread. Iterating over the list
	 * still needs a lock on it.
	 */
	public static final List<Entry> scheduled = Collections.synchronizedList(new ArrayList<>());

	public static final class Entry {
		public final UUID id;
		public final int tag;

		public Entry(final UUID id, final int tag) {
			this.id = id;
			this.tag = tag;
		}
	}

	private LocalNotification() {
	}
}

// Stand-in for Firebase Crashlytics: plain, in memory. Custom keys and log lines are kept for the
// next crash report.
package com.google.firebase.crashlytics;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public final Map<String, String> customKeys = new ConcurrentHashMap<>();
    public final List<String> logs = new CopyOnWriteArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        // Keeps every key here; Crashlytics keeps at most 64 per report.
        customKeys.put(key, value);
    }

    public void log(String message) {
        logs.add(message);
    }
}

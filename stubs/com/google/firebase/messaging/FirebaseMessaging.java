// Stand-in for Firebase Cloud Messaging: plain, in memory. The registration token is made by the
// stand-in on the first request of the process and kept; while serviceAvailable is false (as when
// the messaging service cannot be reached) a request fails like the real one.
package com.google.firebase.messaging;

import appcore.AppInstance;
import iid.InstanceIdSource;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    public static volatile boolean serviceAvailable = true;
    private static FirebaseMessaging instance;

    /** Legacy instance-id source; this app has none. */
    public InstanceIdSource b;
    /** Executor of the token requests. */
    public Executor h = Executors.newSingleThreadExecutor();
    private String token;

    public static synchronized FirebaseMessaging getInstance(AppInstance app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public synchronized String blockingGetToken() throws IOException {
        if (!serviceAvailable) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}

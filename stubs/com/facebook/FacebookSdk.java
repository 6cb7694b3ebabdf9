// Stand-in for the social network's SDK (login, logout, share): plain, in memory. Each login or
// share opens a dialog that stays open until the user's act, which a test or a try supplies
// through userActs: approving logs in (a new access token) or posts (a new post id), cancelling
// ends it unsuccessfully.
package com.facebook;

import java.util.ArrayDeque;
import java.util.UUID;

public final class FacebookSdk {
    public interface Callback {
        void onResult(boolean success, String data);
    }

    private static final ArrayDeque<Object[]> DIALOGS = new ArrayDeque<>();
    public static volatile String accessToken;

    public static synchronized void logIn(Callback callback) {
        DIALOGS.add(new Object[] {Boolean.TRUE, callback});
    }

    public static void logOut() {
        accessToken = null;
    }

    public static synchronized void share(String link, String message, Callback callback) {
        DIALOGS.add(new Object[] {Boolean.FALSE, callback, link, message});
    }

    /** The user's act on the oldest open dialog; false when no dialog is open. */
    public static boolean userActs(boolean approve) {
        Object[] dialog;
        synchronized (FacebookSdk.class) {
            dialog = DIALOGS.poll();
        }
        if (dialog == null) {
            return false;
        }
        Callback callback = (Callback) dialog[1];
        if (!approve) {
            callback.onResult(false, "");
        } else if ((Boolean) dialog[0]) {
            accessToken = UUID.randomUUID().toString();
            callback.onResult(true, accessToken);
        } else {
            callback.onResult(true, UUID.randomUUID().toString());
        }
        return true;
    }
}

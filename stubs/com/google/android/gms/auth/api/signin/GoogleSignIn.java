// Stand-in for Google sign-in. No account exists until the user signs in on the sign-in screen
// (GoogleSignInClient.getSignInIntent()); that screen answers with EXTRA_ACCOUNT_ID and
// EXTRA_DISPLAY_NAME, or without them when the user backs out. The signed-in account is kept in
// the app's preferences, as Play services keeps it, until signOut().
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ACCOUNT_ID = "account_id";
    public static final String EXTRA_DISPLAY_NAME = "display_name";
    private static final String PREFS = "com.google.android.gms.signin";

    private GoogleSignIn() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences p = prefs(context);
        String id = p.getString("id", null);
        return id == null ? null : new GoogleSignInAccount(id, p.getString("name", ""));
    }

    /**
     * The options are ignored here, unlike in Play services.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity.getApplicationContext());
    }

    /** Reads the sign-in screen's answer; an answer without an account is a cancellation. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        String id = data != null ? data.getStringExtra(EXTRA_ACCOUNT_ID) : null;
        if (id == null) {
            source.setException(new ApiException(GoogleSignInStatusCodes.SIGN_IN_CANCELLED, "Sign in cancelled"));
        } else {
            GoogleSignInAccount account = new GoogleSignInAccount(id, data.getStringExtra(EXTRA_DISPLAY_NAME));
            // The account is kept only if a client was created first; Play services keeps it in
            // every case.
            Context context = GoogleSignInClient.lastContext;
            if (context != null) {
                prefs(context).edit().putString("id", id).putString("name", account.getDisplayName()).apply();
            }
            source.setResult(account);
        }
        return source.getTask();
    }
}

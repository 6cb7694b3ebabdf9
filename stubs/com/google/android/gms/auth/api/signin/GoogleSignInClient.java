// Stand-in for Google sign-in's client: the sign-in screen intent, silent sign-in with the kept
// account, and sign-out.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleSignInClient {
    static Context lastContext;
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
        lastContext = context;
    }

    public Intent getSignInIntent() {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN).setPackage("com.google.android.gms");
    }

    /**
     * Answers only from the account kept in preferences, with no call to Play services, so the
     * task is already complete when returned.
     */
    public Task<GoogleSignInAccount> silentSignIn() {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account != null) {
            source.setResult(account);
        } else {
            source.setException(new ApiException(CommonStatusCodes.SIGN_IN_REQUIRED, "Sign in required"));
        }
        return source.getTask();
    }

    public Task<Void> signOut() {
        GoogleSignIn.prefs(context).edit().clear().apply();
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}

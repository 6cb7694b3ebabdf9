// Stand-in for Google sign-in options: the games sign-in preset and its builder.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    public static final class Builder {
        /**
         * The given options are dropped; the real builder starts from them.
         */
        public Builder(GoogleSignInOptions options) {
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}

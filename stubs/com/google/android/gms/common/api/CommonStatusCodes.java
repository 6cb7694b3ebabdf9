// Stand-in for Play services' common status codes used by the game.
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int SIGN_IN_REQUIRED = 4;
    public static final int INTERNAL_ERROR = 8;
}

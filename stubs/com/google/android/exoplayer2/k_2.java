// Stand-in for ExoPlayer's ExoPlaybackException (obfuscated name).
package com.google.android.exoplayer2;

public class k_2 extends Exception {
    public k_2(String message) {
        super(message);
    }
}

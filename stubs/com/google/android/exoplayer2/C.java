// Stand-in for ExoPlayer's constants (add members, don't remove).
package com.google.android.exoplayer2;

public final class C {
    public static final int BUFFER_FLAG_END_OF_STREAM = 1 << 2;
    public static final int RESULT_BUFFER_READ = -4;

    private C() {
    }
}

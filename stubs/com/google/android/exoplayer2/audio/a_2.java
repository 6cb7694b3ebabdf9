// Stand-in for ExoPlayer's audio renderer event listener (obfuscated name); a_3 dispatches to it.
package com.google.android.exoplayer2.audio;

public interface a_2 {
    void d(Exception error);

    final class a_3 {
        public final a_2 b;

        public a_3(a_2 listener) {
            this.b = listener;
        }
    }
}

// Stand-in for ExoPlayer's DRM session event listener (obfuscated name); a_2 names the window and period of an event.
package com.google.android.exoplayer2.drm;

public interface b_2 {
    final class a_2 {
        public final int a;
        public final Object b;

        public a_2(int windowIndex, Object periodId) {
            this.a = windowIndex;
            this.b = periodId;
        }
    }

    default void C(int windowIndex, Object periodId) {
    }
}

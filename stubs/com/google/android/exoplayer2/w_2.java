// Stand-in for ExoPlayer's Player (obfuscated name): c_2 is its listener, d_2 a position.
package com.google.android.exoplayer2;

import java.util.List;

public interface w_2 {
    interface c_2 {
        default void onPlayerError(k_2 error) {
        }

        default void onPlayerErrorChanged(k_2 error) {
        }

        default void onCues(List cues) {
        }

        default void onDeviceInfoChanged(i_2 deviceInfo) {
        }
    }

    final class d_2 {
    }
}

// Stand-in for ExoPlayer's MediaCodecUtil.
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecUtil {
    public interface e_2 {
        int b(Object decoderInfo);
    }

    public static class DecoderQueryException extends Exception {
    }
}

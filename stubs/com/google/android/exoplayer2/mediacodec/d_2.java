// Stand-in for ExoPlayer's MediaCodecInfo (obfuscated name).
package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.n_2;

public class d_2 {
    public boolean c(n_2 format) throws MediaCodecUtil.DecoderQueryException {
        return false;
    }
}

// Stand-in for ExoPlayer's (minified) decoder input buffer: c holds the buffer flags.
package com.google.android.exoplayer2.decoder;

public class DecoderInputBuffer {
    public int c;
}

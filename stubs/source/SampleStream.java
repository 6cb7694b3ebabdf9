// Stand-in for the media player's sample stream: where a renderer reads samples from.
package source;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import media.FormatHolder;

public interface SampleStream {
    boolean isReady();

    void maybeThrowError() throws java.io.IOException;

    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int formatRequired);

    int skipData(long positionUs);
}

/*
 * Extends the player, source, bandwidth and DRM listener interfaces with callbacks for two
 * parallel decoder paths, primary and secondary. Each path has six hooks: enable, format change
 * with reuse evaluation, decoder initialization, decoder release, codec error and disable. It also
 * declares frame, output, sink and position callbacks. Its control methods are setPlayer, which
 * takes a player with a looper, updateQueue, which takes a queue and the period being read,
 * notifySeekStarted, and release.
 */
package app.playback.events;

import android.os.Looper;

import com.google.common.collect.f0_2;

import bandwidth.BandwidthMeter;
import decoder.DecoderCounters;
import decoder.ReuseEvaluation;
import source.MediaSource;
import source.SourceEventListener;

/**
 * Collects player, media source, bandwidth and DRM events.
 */
public interface PlaybackEventListener extends com.google.android.exoplayer2.w_2.c_2, SourceEventListener,
        BandwidthMeter.Listener, com.google.android.exoplayer2.drm.b_2 {

    void onPrimaryDecoderReleased(String decoderName);

    void onPrimaryDisabled(DecoderCounters counters);

    void onSecondaryDecoderReleased(String decoderName);

    void onSinkError(Exception error);

    void onPrimaryFormatChanged(com.google.android.exoplayer2.n_2 format, ReuseEvaluation evaluation);

    void onPositionAdvancing(long positionMs);

    void onPrimaryEnabled(DecoderCounters counters);

    void onPrimaryCodecError(Exception error);

    void onOutputRendered(long timeMs, Object output);

    void onPrimaryDecoderInitialized(long initializedTimestampMs, long initializationDurationMs, String decoderName);

    void onDroppedFrames(int count, long elapsedMs);

    void onFrameProcessingOffset(int frameCount, long totalOffset);

    void onSecondaryDisabled(DecoderCounters counters);

    void onSecondaryFormatChanged(com.google.android.exoplayer2.n_2 format, ReuseEvaluation evaluation);

    void onSecondaryCodecError(Exception error);

    void release();

    void onSecondaryDecoderInitialized(long initializedTimestampMs, long initializationDurationMs, String decoderName);

    void onUnderrun(int bufferSize, long bufferDurationMs, long elapsedMs);

    void onSecondaryEnabled(DecoderCounters counters);

    void notifySeekStarted();

    void setPlayer(com.google.android.exoplayer2.w_2 player, Looper looper);

    void updateQueue(f0_2 queue, MediaSource.PeriodId readingPeriod);
}

package decoder;

/** Counts decoder events. */
public final class DecoderCounters {
}

package bandwidth;

/** Estimates bandwidth. */
public interface BandwidthMeter {
    /** Listens to bandwidth samples. */
    interface Listener {
    }
}

package source;

/** Describes one load (which data and when). */
public final class LoadInfo {
}

package source;

/** Listens to media source events. */
public interface SourceEventListener {
}

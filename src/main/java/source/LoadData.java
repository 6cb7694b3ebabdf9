package source;

/** Describes the data a load brings. */
public final class LoadData {
}

package logdefaults;

/**
 * The target of a logger built from a tag alone.
 */
public final class DefaultTarget {
}

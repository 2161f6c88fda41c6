package logdefaults;

/**
 * Gives a logger its tag.
 */
public interface TagSource {
}

package eventlog;

/**
 * A logger under a tag that takes a message with one argument.
 */
public interface EventLogger {
    /**
     * The message and its single argument are passed separately, not pre-joined.
     */
    void log(String message, Object argument);

    String getTag();

    boolean isEnabled();
}

package app.call;

/**
 * A call that waits for its handler.
 */
public interface CallContract {
}

package app.handler;

/**
 * Handles a pending call with its arguments.
 */
public interface CallHandler {
}

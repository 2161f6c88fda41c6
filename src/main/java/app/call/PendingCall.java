/*
 * Mutable holder pairing a CallHandler with the arguments to pass to it.
 */
package app.call;

import app.handler.CallHandler;

public final class PendingCall implements CallContract {
    public CallHandler handler;
    public Object[] arguments;
}

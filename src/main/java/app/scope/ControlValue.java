package app.scope;

/**
 * A result that ends a sequence early, such as a return or a break.
 */
public final class ControlValue implements Value {
}

package app.scope;

/**
 * A value that a Scope binds to a name and hands to its Evaluator.
 */
public interface Value {
    /** The result of an empty sequence; stands for no value. */
    Value UNDEFINED = new Value() {
    };
}

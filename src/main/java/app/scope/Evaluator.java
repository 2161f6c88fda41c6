package app.scope;

/**
 * Works out what a value stands for within a scope.
 */
public interface Evaluator {
    /**
     * The value is evaluated against the given scope; the same value may give different results in
     * different scopes.
     */
    Value evaluate(Scope scope, Value value);
}

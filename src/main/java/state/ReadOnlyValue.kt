/*
 * Wraps a ValueSource so callers can read its current value but cannot set it through this
 * wrapper.
 */
package state

class ReadOnlyValue<T>(
    private val source: ValueSource<T>
) : ValueSource<T> {
    override val value: T
        get() = source.value
}

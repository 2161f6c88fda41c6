/*
 * Redeclares the read-only value from ValueSource as a settable property.
 */
package state

interface MutableValue<T> : ValueSource<T> {
    override var value: T
}

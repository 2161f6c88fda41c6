package state

/**
 * A holder whose current value can be read.
 */
interface ValueSource<T> {
    val value: T
}

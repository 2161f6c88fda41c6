package symbols

/**
 * Compare with ===, since Symbol has no equals of its own.
 */
object Symbols {
    /** Stands for a stored null. */
    @JvmField
    val NULL_VALUE = Symbol("NULL")
}

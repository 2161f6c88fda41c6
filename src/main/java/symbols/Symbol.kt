package symbols

/**
 * A named marker value, told apart from any real value by identity.
 */
class Symbol(@JvmField val symbol: String) {
    /**
     * The angle brackets set the marker apart from real strings in logs.
     */
    override fun toString(): String = "<$symbol>"
}

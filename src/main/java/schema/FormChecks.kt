package schema

/**
 * Checks of the register form's fields.
 */
object FormChecks {

    /** A mobile number is 10 digits, as the form's field takes them. */
    fun isValidMobile(mobile: String): Boolean {
        // isDigit accepts any Unicode digit, so Devanagari digits pass too.
        return mobile.length == 10 && mobile.all { it.isDigit() }
    }
}

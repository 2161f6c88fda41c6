package schema

/** Checks of the register form's fields. */
object SchemaCallbacks {

    /** A mobile number is ten digits, as the form's field takes them. */
    @JvmStatic
    fun isValidMobile(mobile: String): Boolean = mobile.matches(Regex("\\d{10}"))
}

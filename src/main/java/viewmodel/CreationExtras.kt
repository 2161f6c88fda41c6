package viewmodel

/**
 * Extra values handed to a view model's creation, kept by key.
 */
public open class CreationExtras {
    @JvmField
    public val map: MutableMap<Any, Any?> = mutableMapOf()

    /** No extras. */
    public object Empty : CreationExtras()
}

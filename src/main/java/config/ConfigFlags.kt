/*
 * Holds one shared Values object starting at 0. The volatile field lets readers see the latest
 * set.
 */
package config

/**
 * The current configuration value; set replaces it.
 */
class ConfigFlags {
    @Volatile
    private var values = Values(0L)

    fun current(): Values = values

    fun set(values: Values) {
        this.values = values
    }

    class Values(private val value: Long) {
        fun value(): Long = value
    }

    companion object {
        @JvmField
        val instance = ConfigFlags()
    }
}

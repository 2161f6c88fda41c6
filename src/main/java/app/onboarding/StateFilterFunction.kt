/*
 * Filters states for the picker by case-insensitive substring match and keeps the input order.
 */
package app.onboarding

import com.torvirel.dhansamvaad.activity.entity.StateItem
import java.util.ArrayList
import java.util.Locale

/**
 * The state picker's filter: compares the lower-cased state names with the lower-cased key.
 */
class StateFilterFunction(private val receiver: Any?) : Function2<Array<StateItem>, String, List<StateItem>> {
    /**
     * Locale.ROOT keeps the lower-casing independent of the device language. For example, the key
     * "KAR" becomes "kar" and matches "Karnataka".
     */
    override fun invoke(poolArray: Array<StateItem>, key: String): List<StateItem> {
        val list = ArrayList<StateItem>()
        for (item in poolArray) {
            val name = item.name.lowercase(Locale.ROOT)
            val lowerKey = key.lowercase(Locale.ROOT)
            if (name.contains(lowerKey)) {
                list.add(item)
            }
        }
        return list
    }
}

package app.onboarding

import com.torvirel.dhansamvaad.activity.entity.DistrictItem
import java.util.ArrayList
import java.util.Locale

/**
 * The district picker's filter: compares the lower-cased district names with the lower-cased key.
 */
class DistrictFilterFunction(private val receiver: Any?) : Function2<Array<DistrictItem>, String, List<DistrictItem>> {
    /**
     * This returns the districts whose lower-cased name contains the lower-cased key;
     * the input order is kept.
     */
    override fun invoke(poolArray: Array<DistrictItem>, key: String): List<DistrictItem> {
        val list = ArrayList<DistrictItem>()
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

package app.onboarding

import com.torvirel.dhansamvaad.activity.entity.DistrictItem
import com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment
import d7.p_2
import e7.h_2
import l7.n_2
import java.util.ArrayList
import java.util.Locale

/**
 * Bound reference to RegisterFragment.filterMethodDistrict: compares the lower-cased district
 * names with the lower-cased key.
 */
class DistrictFilterFunction(receiver: Any?) : h_2(
    2,
    receiver,
    RegisterFragment::class.java,
    "filterMethodDistrict",
    "filterMethodDistrict([Lcom/torvirel/dhansamvaad/activity/entity/DistrictItem;Ljava/lang/String;)Ljava/util/List;"
), p_2<Array<DistrictItem>, String, List<DistrictItem>> {
    /**
     * This returns the districts whose lower-cased name passes n_2.Q against the lower-cased key;
     * the input order is kept.
     */
    override fun m(poolArray: Array<DistrictItem>, key: String): List<DistrictItem> {
        val list = ArrayList<DistrictItem>()
        for (item in poolArray) {
            val name = item.name.lowercase(Locale.ROOT)
            val lowerKey = key.lowercase(Locale.ROOT)
            if (n_2.Q(name, lowerKey)) {
                list.add(item)
            }
        }
        return list
    }
}

package app.onboarding

import com.torvirel.dhansamvaad.activity.entity.StateItem
import com.torvirel.dhansamvaad.activity.onboarding.fragment.RegisterFragment
import d7.p_2
import e7.h_2
import l7.n_2
import java.util.ArrayList
import java.util.Locale

/**
 * Bound reference to RegisterFragment.filterMethodState: compares the lower-cased state names
 * with the lower-cased key.
 */
class StateFilterFunction(receiver: Any?) : h_2(
    2,
    receiver,
    RegisterFragment::class.java,
    "filterMethodState",
    "filterMethodState([Lcom/torvirel/dhansamvaad/activity/entity/StateItem;Ljava/lang/String;)Ljava/util/List;"
), p_2<Array<StateItem>, String, List<StateItem>> {
    /**
     * An empty result list is returned when nothing matches or when the pool is empty.
     */
    override fun m(poolArray: Array<StateItem>, key: String): List<StateItem> {
        val list = ArrayList<StateItem>()
        for (item in poolArray) {
            val name = item.name.lowercase(Locale.ROOT)
            // The key is lower-cased inside the loop, once for every item, although it does not
            // change. Locale.ROOT keeps the result the same on every device locale.
            val lowerKey = key.lowercase(Locale.ROOT)
            if (n_2.Q(name, lowerKey)) {
                list.add(item)
            }
        }
        return list
    }
}

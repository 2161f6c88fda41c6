package onboarding

import androidx.databinding.ObservableField
import base.BaseViewModel

/** The welcome screen's view model: the label of its next / proceed button. */
class PagerItemViewModel : BaseViewModel() {
    /**
     * Holds null until the screen sets a label; bound views follow each later set.
     */
    val buttonText: ObservableField<String> = ObservableField()
}

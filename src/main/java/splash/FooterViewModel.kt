package splash

import androidx.databinding.ObservableField
import base.BaseViewModel

/** The splash screen's view model: the progress bar's visibility and the state of the role request. */
class FooterViewModel : BaseViewModel() {
    /**
     * 0 equals View.VISIBLE, so the progress bar shows from the start.
     */
    val visibility: ObservableField<Int> = ObservableField(0)
    val roleState: ObservableField<Int> = ObservableField(0)
}

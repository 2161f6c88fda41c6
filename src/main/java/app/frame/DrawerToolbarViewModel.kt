package app.frame

import androidx.databinding.ObservableField
import base.BaseViewModel

/** The main screen's view model: the toolbar title and the drawer's menu titles. */
class DrawerToolbarViewModel : BaseViewModel() {
    val title: ObservableField<String> = ObservableField()
    /**
     * Empty until set; an empty array gives the drawer no menu titles.
     */
    var menuTitles: Array<String> = emptyArray()
}

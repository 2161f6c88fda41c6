package frame

import androidx.navigation.ui.AppBarConfiguration

/** The main screen's up handling where the nav controller cannot go up: nothing more is done. */
class FallbackNavigateUp : AppBarConfiguration.OnNavigateUpListener {
    /**
     * False tells the caller that up was not handled here.
     */
    override fun onNavigateUp(): Boolean = false
}

package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.b0_2

/**
 * A definition for how to initialize a given [ViewModel] for use with a [InitializerViewModelFactory].
 */
public class ViewModelInitializer<T : ViewModel> public constructor(
    public val viewModelClass: Class<T>
) {
    // every initializer shares the same creation function
    @Suppress("UNCHECKED_CAST")
    public val initializer: (CreationExtras) -> T = b0_2.d.q as (CreationExtras) -> T
}

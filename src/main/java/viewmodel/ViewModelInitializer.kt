package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A definition for how to initialize a given [ViewModel] for use with a [InitializerViewModelFactory].
 */
public class ViewModelInitializer<T : ViewModel> public constructor(
    public val viewModelClass: Class<T>
) {
    // every initializer creates its class through the same no-argument factory
    public val initializer: (CreationExtras) -> T = { ViewModelProvider.NewInstanceFactory().create(viewModelClass) }
}

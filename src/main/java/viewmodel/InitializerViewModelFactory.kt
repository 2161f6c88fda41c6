package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A simple factory that conveniently maps and creates an instance of
 * [ViewModel]s for a given set of [ViewModelInitializer].
 */
public class InitializerViewModelFactory(
    vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    /**
     * Kept public so the registered initializers can be read back after construction.
     */
    public val initializers: Array<out ViewModelInitializer<*>> = initializers

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: ViewModel? = null
        // the last initializer registered for the class wins
        initializers.forEach {
            if (it.viewModelClass == modelClass) {
                // A later match overwrites an earlier one, and a result that is not a ViewModel
                // becomes null.
                viewModel = it.initializer.invoke(extras) as? ViewModel
            }
        }
        // Throws when no initializer matched or the match produced null or a value that is not T.
        return viewModel as? T ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )
    }
}

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates a view model with the initializer registered for its class, handing it the default (empty)
 * creation parameters.
 */
class ViewModelFactory(private val initializers: Map<Class<*>, (Any?) -> ViewModel>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val initializer = initializers[modelClass]
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
        return initializer(OrderedParams.DefaultParams) as T
    }
}

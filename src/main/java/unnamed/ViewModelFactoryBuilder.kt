package unnamed

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Collects one initializer per view model class; build() gives the factory that runs them.
 */
class ViewModelFactoryBuilder {

    private val initializers = LinkedHashMap<Class<*>, (Any?) -> ViewModel>()

    /** Returns this builder, so calls can be chained up to build(). */
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (Any?) -> T): ViewModelFactoryBuilder {
        initializers[clazz.java] = initializer
        return this
    }

    fun <T : ViewModel> put(clazz: KClass<T>, initializer: (Any?) -> T) = addInitializer(clazz, initializer)

    fun <T : ViewModel> register(clazz: KClass<T>, initializer: (Any?) -> T) = addInitializer(clazz, initializer)

    fun <T : ViewModel> addViewModel(clazz: KClass<T>, initializer: (Any?) -> T) = addInitializer(clazz, initializer)

    fun <T : ViewModel> addFactory(clazz: KClass<T>, initializer: (Any?) -> T) = addInitializer(clazz, initializer)

    fun build(): ViewModelFactory = ViewModelFactory(LinkedHashMap(initializers))
}

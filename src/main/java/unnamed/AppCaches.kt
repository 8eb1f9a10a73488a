/*
 * Gives each instance an observable value and event queue; the companion's map and lock are shared
 * by all instances.
 */
package unnamed

internal class AppCaches {

    val store = ObservableValue()

    val events = EventQueue()

    companion object {

        private val cache = LinkedHashMap<Any, Any>()

        private val lock = Any()
    }
}

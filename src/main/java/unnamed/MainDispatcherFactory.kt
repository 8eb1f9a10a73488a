/*
 * Creates a MainDispatcher from a list of factories, and exposes a load priority and an error
 * hint.
 */
package unnamed

interface MainDispatcherFactory {
    fun createDispatcher(services: List<MainDispatcherFactory>): MainDispatcher
    fun getLoadPriority(): Int
    fun hintOnError(): String
}

/*
 * Base for main-thread coroutine dispatchers whose toString reports Dispatchers.Main or
 * Dispatchers.Main.immediate when this is that instance, otherwise class name and hex address.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

abstract class MainDispatcher : CoroutineDispatcher() {
    override fun toString(): String {
        // Reading the field makes sure its holder class is initialized first.
        val dispatchers = KWCf8v9CAEThdLaL5c.iWxGtQnFK3Ejj4XQu0
        val main = iixNfr6Nopt3.iWxGtQnFK3Ejj4XQu0
        val name = if (this === main) {
            "Dispatchers.Main"
        } else {
            // A main dispatcher without an immediate variant throws here, which is treated as no
            // match.
            val immediate = try {
                main.immediate
            } catch (e: UnsupportedOperationException) {
                null
            }
            if (this === immediate) "Dispatchers.Main.immediate" else null
        }
        return name ?: "${javaClass.simpleName}@${hexAddress}"
    }

    abstract val immediate: MainDispatcher
}

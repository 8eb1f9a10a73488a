package unnamed

import java.util.Collections
import java.util.WeakHashMap

/**
 * App-wide register of the screens that take part in app events (BaseFragment and
 * BaseDialogAndroidXFragment register themselves on attach unless eventBusEnabled is false).
 * Held weakly, so a registered screen is never kept alive by it.
 */
object AppEvents {

    private val subscribers: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<Any, Boolean>()))

    fun register(subscriber: Any) {
        subscribers.add(subscriber)
    }
}

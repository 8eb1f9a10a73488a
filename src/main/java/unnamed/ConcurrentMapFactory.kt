package unnamed

import java.util.concurrent.ConcurrentHashMap

// Moved unchanged out of FragmentUtilsKt.kt: nothing in the tree uses it, and the types it names are missing.
object ConcurrentMapFactory : InstanceFactory<Any> {
    override fun create(): Any = ConcurrentHashMap<Any, Any>()
}

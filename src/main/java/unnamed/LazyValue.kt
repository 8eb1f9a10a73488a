package unnamed

/** A value computed on its first read (a kotlin.Lazy, under the name its Java callers use). */
class LazyValue(private val lazy: Lazy<Any?>) : Lazy<Any?> by lazy

/** Makes LazyValues for Java callers. */
object LazyFactory {
    @JvmStatic
    fun lazy(mode: LazyThreadSafetyMode, initializer: () -> Any?): LazyValue = LazyValue(kotlin.lazy(mode, initializer))
}

/** Makes LazyValues (synchronized) for the Java screens that call it by these names. */
object LazyKt {
    @JvmStatic
    fun lazy(initializer: () -> Any?): LazyValue = LazyValue(kotlin.lazy(initializer))
}

object Lazies {
    @JvmStatic
    fun lazy(initializer: () -> Any?): LazyValue = LazyKt.lazy(initializer)
}

/*
 * Keeps a current value in a Subject seeded with default; getValue reads it back.
 */
package unnamed

class RxBehaviorState<T : Any>(
    default: T
) {

    val subject = Subject<T>().apply { valueRef.lazySet(default) }

    fun setValue(value: Any) = subject.accept(value as T)

    fun getValue(): T {
        return subject.valueRef.get() as T
    }
}

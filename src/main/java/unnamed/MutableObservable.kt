/*
 * Keeps a current value in a ValueSubject and exposes it as a flowable with DROP backpressure, so
 * subscribers that are not requesting miss updates.
 */
package unnamed

import io.reactivex.BackpressureStrategy

class MutableObservable<Type>(defaultValue: Type) {

    private val subject: ValueSubject<Type>
    val flowable: EhrIdSubject<Type>

    var value: Type
        get() = subject.value.get()!!
        set(value) {
            subject.accept(value)
        }

    init {
        subject = ValueSubject<Type>()
        // Rejecting null here keeps the getter's !! from failing on the seed.
        if (defaultValue == null) throw NullPointerException("defaultValue == null")
        // Seeds the held value directly rather than through accept.
        subject.value.lazySet(defaultValue)
        flowable = subject.toFlowable(BackpressureStrategy.DROP)
    }
}

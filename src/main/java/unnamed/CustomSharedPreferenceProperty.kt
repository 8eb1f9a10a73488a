package unnamed

import io.reactivex.Observable

/**
 * One value kept in the settings store under a key: reading gives the stored value, assigning
 * stores the new one.
 */
interface CustomSharedPreferenceProperty<T> {
    var value: T

    /** The stored value now and after each change. */
    fun observe(): Observable<T>
}

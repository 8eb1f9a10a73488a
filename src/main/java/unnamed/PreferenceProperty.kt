/*
 * Exposes a stored preference entry as a mutable, observable value: reads and the change stream
 * come straight from the entry, while each write or deletion opens its own editor and applies it.
 */
package unnamed

import io.reactivex.Observable

class PreferenceProperty<T>(pref: PreferenceEntry<T>) : MutableValue<T> {
    val pref: PreferenceAdapter<T> = pref

    override fun setValue(value: T) {
        val entry = pref as PreferenceEntry<T>
        // Null values are rejected before any editor is opened, so nothing is written.
        if (value == null) {
            throw NullPointerException("value == null")
        }
        val editor = entry.preferences.edit()
        entry.adapter.set(entry.key, value, editor)
        editor.apply()
    }

    override fun getValue(): T {
        return (pref as PreferenceEntry<T>).get() as T
    }

    override fun delete() {
        val entry = pref as PreferenceEntry<T>
        synchronized(entry) {
            entry.preferences.edit().remove(entry.key).apply()
        }
    }

    override fun asObservable(): Observable<T> {
        return (pref as PreferenceEntry<T>).values
    }
}

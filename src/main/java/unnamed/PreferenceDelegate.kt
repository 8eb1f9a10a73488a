package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that reads and writes one stored preference on every access.
 */
class PreferenceDelegate<T>(private val preference: CustomSharedPreferenceProperty<T>) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = preference.value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        preference.value = value
    }
}

package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate over a StateHolder: reads its current value, writes go to the holder.
 */
class SimpleSourceWrapper<T>(private val holder: StateHolder<T>) : ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T = holder.value

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        holder.value = value
    }
}

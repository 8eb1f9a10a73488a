/*
 * Property delegate for fragments that keeps a value in memory and copies it into the fragment's
 * arguments when it is assigned. Reads return only the held value, and the bundle is never read
 * back.
 */
package unnamed

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlin.reflect.KProperty

abstract class BundleProperty<T> {

    var value: T? = null

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T? = value

    // Stores the value and mirrors it into the fragment's bundle under "<property>_BUNDLE_KEY".
    @Suppress("UNCHECKED_CAST")
    operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: Bundle?) {
        this.value = value as T?
        thisRef.arguments?.run {
            val key = "${property.name}_BUNDLE_KEY"
            // The put method is chosen from the runtime type. Anything that is not an Int, Long,
            // Float or String is written with putBundle.
            when (val stored: Any? = value) {
                is Int -> putInt(key, stored)
                is Long -> putLong(key, stored)
                is Float -> putFloat(key, stored)
                is String -> putString(key, stored)
                else -> putBundle(key, value)
            }
        }
    }

    class Impl<T> : BundleProperty<T>()
}

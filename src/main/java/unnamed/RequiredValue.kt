/*
 * Property delegate that returns the stored value, throwing IllegalStateException naming the
 * property while it is null.
 */
package unnamed

import kotlin.reflect.KProperty

class RequiredValue<T> {

    var value: T? = null

    operator fun getValue(reference: Any, property: KProperty<*>): T =
        this.value ?: throw IllegalStateException(
            "Property ${property.name} should be initialized before get."
        )

}

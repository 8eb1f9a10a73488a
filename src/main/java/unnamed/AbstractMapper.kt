/*
 * Base for mappers whose toString shows class name plus identity hash.
 */
package unnamed

abstract class AbstractMapper {
    final override fun toString(): String {
        return javaClass.simpleName + "@" + AppointmentHelpers.identityHashHex(this)
    }

    abstract fun map(source: Any?): Any?
}

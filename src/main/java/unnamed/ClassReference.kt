/*
 * Wraps a Java Class where Kotlin reflection is unavailable; equality and hash code depend only on
 * the wrapped class.
 */
package unnamed

class ClassReference(override val jClass: Class<*>) : JavaClassContainer {

    override fun equals(other: Any?): Boolean =
        other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = jClass.toString() + " (Kotlin reflection is not available)"
}

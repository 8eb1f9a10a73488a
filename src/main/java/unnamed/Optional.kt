/*
 * Wraps a nullable value; hasValue and isPresent both report whether it is non-null.
 */
package unnamed

class Optional<T>(val value: T? = null) {

    fun hasValue(): Boolean {
        return value != null
    }

    fun isPresent(): Boolean = value != null
}

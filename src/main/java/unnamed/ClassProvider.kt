/*
 * Declares one method that returns a Class object, which may be null.
 */
package unnamed

interface ClassProvider {
    fun targetClass(): Class<*>?
}

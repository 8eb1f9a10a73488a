/*
 * Declares a single operation for emptying or resetting an implementing object.
 */
package unnamed

interface Clearable {
    fun clear()
}

/*
 * Declares reading a nullable string value and storing a non-null one.
 */
package unnamed

interface ValueHolder {
    fun get(): String?
    fun setValue(value: String)
}

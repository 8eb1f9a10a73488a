/*
 * Combines value-source and result-supplier contracts with a direct get and a reload.
 */
package unnamed

interface BooleanSource<V> : ValueSource<V>, ResultSupplier<V> {

    fun get(): V

    fun reload()
}

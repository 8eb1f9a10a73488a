/*
 * A CellItem that can also supply a value of type T.
 */
package unnamed

interface ValueProvider<T> : CellItem {
    fun provideValue(): T
}

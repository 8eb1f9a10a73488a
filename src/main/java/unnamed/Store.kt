/*
 * Declares a generic store contract: load, lookup returning BracketedText, and storing items.
 */
package unnamed

internal interface Store<E>{
    fun load(): Any?
    fun find(value: Any?): BracketedText?
    fun store(item: E)
}

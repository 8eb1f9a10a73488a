/*
 * Abstract node that keeps a parent link and maps each character to a SymbolState.
 */
package unnamed

abstract class ParseNode(@JvmField val parent: ParseNode?) {
    open val next: SymbolState? get() = null

    abstract override fun toString(): String

    abstract fun childFor(ch: Char): SymbolState

    open fun requireParent(): ParseNode {
        // Throws NullPointerException on a root node, whose parent is null.
        return parent!!
    }
}

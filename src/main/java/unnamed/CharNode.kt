/*
 * A parse node that expects one fixed character; both lookups hand control back to the parent node
 * and report whether the given symbol matched this node's character.
 */
package unnamed

class CharNode(
    parent: ParseNode?,
    private val symbol: Char
) : ParseNode(parent) {
    override fun getNext(): SymbolState = SymbolState(
        node = requireParent(),
        value = symbol,
        isMatched = false,
        matchedSymbol = symbol,
    )

    /**
     * On a mismatch the state carries this node's own character rather than the input, with
     * isMatched false.
     */
    override fun childFor(symbol: Char): SymbolState = if (this.symbol == symbol) {
        SymbolState(
            node = requireParent(),
            value = symbol,
            isMatched = true,
            matchedSymbol = symbol,
        )
    } else {
        SymbolState(
            node = requireParent(),
            value = this.symbol,
            isMatched = false,
            matchedSymbol = this.symbol,
        )
    }

    override fun toString(): String = "{$symbol} -> ${parent?.toString() ?: "null"}"
}

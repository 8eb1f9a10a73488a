/*
 * Terminal parse node that has no child for any character and prints as EOL.
 */
package unnamed

class EndOfLineToken : ParseNode() {
    override fun childFor(char: Char): SymbolState? {
        return null
    }

    override fun toString() = "EOL"
}

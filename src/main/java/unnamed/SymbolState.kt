/*
 * A plain holder of a mask state with its separator, optional flag and trailing character.
 */
package unnamed

class SymbolState(
    val state: MaskState,
    val separator: Char?,
    val isOptional: Boolean,
    val trailingChar: Char?,
)

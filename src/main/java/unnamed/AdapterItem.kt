package unnamed

/**
 * A cell with a stable identity (provideValue), which ItemDiffCallback compares.
 */
typealias AdapterItem = ValueProvider<Any>

/*
 * Pairs a PrimarySecondaryPair with a Callbacks instance in one holder.
 */
package unnamed

class Binding(val first: PrimarySecondaryPair, val second: Callbacks)

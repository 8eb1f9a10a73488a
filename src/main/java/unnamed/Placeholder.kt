/*
 * Declares an empty internal class with no members or state.
 */
package unnamed

internal class Placeholder

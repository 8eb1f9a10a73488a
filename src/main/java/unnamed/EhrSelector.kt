/*
 * Holds the given SearchStateProvider in a public field.
 */
package unnamed

class EhrSelector(@JvmField val searchStateProvider: SearchStateProvider)

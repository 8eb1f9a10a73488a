/*
 * Holds one SearchStateProvider in a single read-only property, reference.
 */
package unnamed

class ReferenceWrapper(val reference: SearchStateProvider)

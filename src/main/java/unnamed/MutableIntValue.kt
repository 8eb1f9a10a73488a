/*
 * Anything exposing a readable and writable Int value property.
 */
package unnamed

interface MutableIntValue {
    var value: Int
}

/*
 * Exposes a mutable enabled flag that implementers must read and write.
 */
package unnamed

interface Switchable {
    var enabled: Boolean
}

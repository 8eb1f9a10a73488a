/*
 * Holds whether a counter is enabled and a mutable count that starts at zero.
 */
package unnamed

class CounterState(
    val enabled: Boolean
) {
    var count = 0
}

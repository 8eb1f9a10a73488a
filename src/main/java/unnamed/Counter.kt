/*
 * Pairs a fixed row id with a position that can be changed.
 */
package unnamed

class Counter(
    val rowId: Int,
    var position: Int
)

/*
 * Immutable holder for one nullable EhrRepository reference, set at construction.
 */
package unnamed

class ValueHolder35(
    val value: EhrRepository?,
)

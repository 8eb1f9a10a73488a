/*
 * Wraps a single HeldModel instance as a read-only property.
 */
package unnamed

class ModelHolder(
    val model: HeldModel
)

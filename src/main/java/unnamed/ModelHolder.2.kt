/*
 * Carries one optional data model; null means no model is held.
 */
package unnamed

internal class ModelHolder(
    val model: DataModel?
)

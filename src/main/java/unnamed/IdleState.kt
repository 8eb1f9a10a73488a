/*
 * A single shared BaseModel instance, visible only inside this module.
 */
package unnamed

internal object IdleState : BaseModel()

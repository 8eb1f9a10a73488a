/*
 * A concrete BaseModel that adds nothing of its own.
 */
package unnamed

class DefaultBaseModel constructor() : BaseModel()

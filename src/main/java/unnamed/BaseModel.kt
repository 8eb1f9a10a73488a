/*
 * Empty abstract base with no members, used only as a shared supertype.
 */
package unnamed

abstract class BaseModel

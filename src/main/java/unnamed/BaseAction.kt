/*
 * Abstract base that adds nothing beyond AbstractCollectionBase.
 */
package unnamed

abstract class BaseAction : AbstractCollectionBase()

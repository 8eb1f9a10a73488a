/*
 * Open subclass of CollectionUtilsKt that adds no members of its own.
 */
package unnamed

open class BaseWrapper : CollectionUtilsKt()

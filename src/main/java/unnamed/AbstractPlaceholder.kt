/*
 * Declares an abstract class with no members, constructor arguments or behavior.
 */
package unnamed

abstract class AbstractPlaceholder

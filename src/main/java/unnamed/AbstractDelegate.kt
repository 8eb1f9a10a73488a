/*
 * Declares an abstract base that implements Delegate and adds no members of its own.
 */
package unnamed

abstract class AbstractDelegate : Delegate

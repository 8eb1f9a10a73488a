/*
 * Declares a class with an empty constructor, no state and no behavior.
 */
package unnamed

class EmptyHolder9()

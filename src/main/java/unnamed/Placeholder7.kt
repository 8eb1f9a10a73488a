/*
 * Declares an empty class with no properties, methods or constructor parameters.
 */
package unnamed

class Placeholder7

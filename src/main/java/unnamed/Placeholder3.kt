/*
 * Declares an empty class with no properties, methods or behaviour.
 */
package unnamed

class Placeholder3

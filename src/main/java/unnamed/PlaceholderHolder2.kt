/*
 * Declares an empty class with no properties, state or behavior.
 */
package unnamed

class PlaceholderHolder2

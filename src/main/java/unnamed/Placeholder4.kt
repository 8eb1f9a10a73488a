/*
 * Empty class with no members, state or behavior.
 */
package unnamed

class Placeholder4

/*
 * Holds one immutable string value with no other behavior.
 */
package unnamed

class TextValue2(val value: String)

/*
 * Wraps one TextFormatter in a read-only property and adds no other behavior.
 */
package unnamed

class TextHolder(val value: TextFormatter)

/*
 * A BaseRange whose Long bounds may each be null.
 */
package unnamed

class LongRange(from: Long?, to: Long?) :
    BaseRange(from, to)

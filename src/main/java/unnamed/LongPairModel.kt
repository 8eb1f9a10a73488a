/*
 * A range of two nullable Longs, whose endInclusive becomes BaseRange's end.
 */
package unnamed

class LongPairModel(start: Long?, endInclusive: Long?) : BaseRange(
    start = start,
    end = endInclusive
)

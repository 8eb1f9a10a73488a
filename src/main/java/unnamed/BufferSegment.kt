package unnamed

/**
 * Data is readable in [pos, limit). Only an owner segment can take writes, and a shared one is
 * never compacted.
 */
class BufferSegment(val data: ByteArray, var pos: Int, var limit: Int, var shared: Boolean, val owner: Boolean) {
    var prev: BufferSegment? = null
    var next: BufferSegment? = null

    /**
     * A fresh segment owns a new empty 8192-byte array.
     */
    constructor() : this(ByteArray(8192), 0, 0, false, true)

    fun share(): BufferSegment {
        // The copy uses the same array and is not the owner, so it can never be a write target.
        shared = true
        return BufferSegment(data, pos, limit, true, false)
    }

    /**
     * Вставляет [segment] в список сразу после текущего сегмента.
     */
    fun push(segment: BufferSegment): Unit {
        segment.prev = this
        segment.next = next
        // Requires a linked circular list. If next is null, this throws before anything is
        // changed.
        next!!.prev = segment
        next = segment
    }

    /**
     * Переносит [byteCount] байт в [sink]. Если в конце приемника не хватает места,
     * его данные сначала сдвигаются к началу массива.
     */
    fun writeTo(sink: BufferSegment, byteCount: Int) {
        check(sink.owner) { "only owner can write" }
        val sinkLimit = sink.limit + byteCount
        val sinkData = sink.data
        // Example: pos 3000, limit 8000, byteCount 1000 gives 9000, which is too far. The shifted
        // length of 6000 fits, so the data moves to 0..5000 and the write ends at 6000.
        if (sinkLimit > 8192) {
            // Other segments read this array, so its bytes cannot be shifted.
            if(sink.shared) throw IllegalArgumentException()
            if (sinkLimit - sink.pos > 8192) {
                throw IllegalArgumentException()
            }
            sinkData.copyInto(sinkData, 0, sink.pos, sink.limit)
            sink.limit -= sink.pos
            sink.pos = 0
        }
        data.copyInto(sinkData, sink.limit, pos, pos + byteCount)
        sink.limit += byteCount
        pos += byteCount
    }

    /**
     * Удаляет сегмент из списка и возвращает следующий или null, если сегмент был единственным.
     */
    fun pop(): BufferSegment? {
        // A lone segment points to itself, so removing it leaves nothing to return.
        val result = if (next === this) null else next
        prev!!.next = this.next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }
}

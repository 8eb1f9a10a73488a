/*
 * A BaseRange over nullable Long start and end values, adding nothing of its own.
 */
package unnamed

class TimeRange(start: Long?, end: Long?) : BaseRange(start, end) {

}

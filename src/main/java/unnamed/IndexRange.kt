/*
 * Start and end indexes begin at -1 until set; the row and column counts stay -1.
 */
package unnamed

class IndexRange {
    var startIndex = -1
    var endIndex = -1
    val rowCount = -1
    val columnCount = -1
}

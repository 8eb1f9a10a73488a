/*
 * A state owner that also exposes its current data result.
 */
package unnamed

interface DataSource2 : StateOwner {
    val data: DataResult
}

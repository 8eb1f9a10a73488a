/*
 * Contract that turns an empty result or a thrown error into a zero-data cell.
 */
package unnamed

interface ErrorStateMapper {
    fun getEmptyState(): ZeroDataItem
    
    fun fromError(throwable: Throwable): ZeroDataItem
}

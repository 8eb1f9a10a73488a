/*
 * Fetches record info for an integer record id as a flat-mapped Single.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

interface RecordInfoFetcher {
    fun fetchRecordInfo(recordId: Int): SingleFlatMap<*, *>
}

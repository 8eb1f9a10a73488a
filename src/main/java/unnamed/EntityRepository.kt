/*
 * Loads an AbstractStringValue for EhrRecords, as a single result or as a stream.
 */
package unnamed

import io.reactivex.Observable as Observable2
import io.reactivex.Single

interface EntityRepository {
  fun fetch(records: EhrRecords, forceRefresh: Boolean): Single<AbstractStringValue>
  fun fetchStream(records: EhrRecords, forceRefresh: Boolean): Observable2<AbstractStringValue>
}

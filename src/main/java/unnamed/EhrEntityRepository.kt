/*
 * Wraps the selector builder's result in RxJava sources that each emit that one value and then
 * complete.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Single

class EhrEntityRepository(
    val dataSource: EhrSelectorBuilder
) : EntityRepository {
    override fun fetch(
        ehrData: EhrRecords,
        sort: Boolean
    ): Single<AbstractStringValue> {
        // The selector is built when fetch is called, so an exception from buildSelector is thrown
        // by fetch itself.
        return Single.just(dataSource.buildSelector(ehrData, sort))
    }

    override fun fetchStream(
        ehrData: EhrRecords,
        sort: Boolean
    ): Observable<AbstractStringValue> {
        return Observable.just(dataSource.buildSelector(ehrData, sort))
    }
}

/*
 * Fetches records for an ehr id by taking the id observable from the data source's api and mapping
 * it with fetch functions that receive this repository and the requested records, once as a Single
 * or as a stream.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleMap

class EhrDataSourceImpl(
        val api: EmptyHolder9,
        val dataSource: ApiHolder
) :
    EntityRepository {

    override fun fetch(ehrData: EhrRecords, forceUpdate: Boolean): Single<AbstractStringValue> {
        // Both variants obtain the id source anew on each call instead of caching it.
        val ehrIdObservable = dataSource.api.ehrIdObservable()
        return SingleMap(
                EhrDataSource(ehrIdObservable = ehrIdObservable),
                EhrFetchFunction(this, ehrData)
        )
    }

    override fun fetchStream(ehrData: EhrRecords, forceUpdate: Boolean): Observable2<AbstractStringValue> {
        val ehrIdObservable = dataSource.api.ehrIdObservable()
        return ObservableEhrFetch(
                dataSource = ehrIdObservable,
                fetch = EhrMapFunction(0, this, ehrData),
        )
    }
}

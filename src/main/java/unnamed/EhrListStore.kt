/*
 * Holds EHR records in a StateHolder3 and reads them back as a plain list, a Single snapshot or an
 * Observable over the holder's flowable. setRecords writes through the holder's subject, while
 * clear assigns its value.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.observable.ObservableFromPublisher
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

class EhrListStore : EhrRecordsStore {

    val emptyList = emptyList<EhrModel>()
    val ehrList = StateHolder3(emptyList)

    override fun getState(): Single<List<EhrModel>> {
        // Single.just captures the list when getState is called, not when the Single is
        // subscribed.
        return Single.just(ehrList.value)
    }

    override fun setRecords(records: List<EhrModel>) {
        ehrList.subject.accept(records)
    }

    override fun clear() {
        ehrList.value = emptyList
    }

    override fun getStateFlow(): Observable<List<EhrModel>> {
        return ObservableFromPublisher(ehrList.flowable)
    }

    override fun getRecords(): List<EhrModel> {
        return ehrList.value
    }

    override fun isEmpty(): Boolean {
        return ehrList.value.isEmpty()
    }


}

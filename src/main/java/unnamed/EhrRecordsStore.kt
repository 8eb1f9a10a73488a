/*
 * Declares a store of EhrModel records with synchronous set, get, clear and emptiness checks, plus
 * RxJava Observable and Single reads.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Single
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

interface EhrRecordsStore {

    fun setRecords(ehrRecords: List<EhrModel>)

    fun getRecords(): List<EhrModel>

    fun clear()

    fun getStateFlow(): Observable<List<EhrModel>>

    fun isEmpty(): Boolean

    fun getState(): Single<List<EhrModel>>

}

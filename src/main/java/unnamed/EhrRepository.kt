/*
 * Declares the operations on EHR records as RxJava Single, Observable or Completable values, plus
 * plain calls for selecting an id and reading the current record. Its one default method,
 * getMainEhr, is built on getEhrList.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

interface EhrRepository {

    fun getEhrListFlow(): Single<List<EhrModel>>
    fun getEhrList(): Single<List<EhrModel>>
    fun getEhrState(): Observable<Unit>
    fun loadEhrs(): Completable
    fun getLastEhrId(): Observable<EhrId>
    fun setSelectedEhrId(id: Long)
    fun getEhrIdResult(): Single<EhrId>
    fun updateEhr(id: Long, name: String): Completable
    fun renameEhr(id: Long, name: String): Completable
    fun linkEhr(id: Long, name: String, targetId: Long): Completable
    fun deleteEhr(id: Long): Completable
    /**
     * Returns directly, unlike the Rx-based members around it.
     */
    fun getCurrentEhr(): EhrModel

    /**
     * The EHR marked main; a list without one ends in NoSuchElementException.
     */
    fun getMainEhr(): Single<EhrModel> = getEhrList().map { ehrs -> ehrs.first { it.isMain } }
}

/*
 * Exposes the repository's getLastEhrId stream unchanged through observeEhrIds.
 */
package unnamed

import io.reactivex.Observable

import ru.syrivel.lk.domain.common.ehrs.model.EhrId

class EhrIdSource(private val source: EhrRepository) {

    fun observeEhrIds(): Observable<EhrId> {
        return source.getLastEhrId()
    }
}

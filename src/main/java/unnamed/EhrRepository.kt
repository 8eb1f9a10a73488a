package unnamed

import io.reactivex.Single

import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

interface EhrRepository {

    fun getEhrListFlow(): Single<List<EhrModel>>
    fun getEhrList(): Single<List<EhrModel>>
    fun getEhrState(): nut1GbDakuNnjtplf
    fun loadEhrs(): sa81oJIA31
    fun getLastEhrId(): v81iGXcCa7W9CcKb1Q7TBF<EhrId>
    fun setSelectedEhrId(id: Long)
    fun getEhrIdResult(): Single<EhrId>
    fun updateEhr(id: Long, name: String): r48yA4eYqt
    fun renameEhr(id: Long, name: String): r48yA4eYqt
    fun linkEhr(id: Long, name: String, targetId: Long): r48yA4eYqt
    fun deleteEhr(id: Long): LCBXa1iTqN
    /**
     * Unlike the wrapped getters, this returns a non-null model directly, so an implementation
     * must either have a current record or throw.
     */
    fun getCurrentEhr(): EhrModel
}

/*
 * Declares one method that exposes the selected EhrModel as LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

interface EhrDataSource2 {
    fun selectedEhr(): LiveData<EhrModel>
}

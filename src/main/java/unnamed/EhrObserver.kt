package unnamed

import androidx.lifecycle.LiveData
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.recommendations.vaccination.screen.view.VaccinationScreenFragment

class EhrObserver(
    @JvmField val data: LiveData<*>,
    @JvmField val fragment: VaccinationScreenFragment
) : androidx.lifecycle.Observer<Any?> {

    /**
     * A null value skips the EHR load. The call on data with this observer runs in both cases.
     */
    override fun onChanged(t: Any?) {
        if (t != null) {
            fragment.obtainViewModel().forceLoadUseCase.data.loadEhr((t as EhrModel).ehrId)
        }
        data.removeObserver(this)
    }
}

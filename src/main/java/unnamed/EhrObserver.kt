/*
 * A one-shot LiveData observer: a non-null emission is cast to an EHR model and its id selects a
 * message in the fragment's view model.
 */
package unnamed

import androidx.lifecycle.LiveData
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.recommendations.vaccination.screen.view.VaccinationScreenFragment

class EhrObserver(
    @JvmField val data: LiveData<*>,
    @JvmField val fragment: VaccinationScreenFragment
) : androidx.lifecycle.Observer<Any?> {

    override fun onChanged(t: Any?) {
        if (t != null) {
            fragment.viewModel.forceLoadUseCase.data.selectMessage((t as EhrModel).ehrId.value)
        }
        // The observer detaches on every emission, null included, so it reacts at most once.
        data.removeObserver(this)
    }
}

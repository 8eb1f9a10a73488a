/*
 * One-shot observer that dials a phone number using the fragment's context.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import ru.syrivel.lk.recommendations.general.vaccination.view.GeneralRecommendationVaccinationFragment

class VaccinationFragmentObserver(
    source: SingleLiveEvent<Any?>,
    private val fragment: GeneralRecommendationVaccinationFragment
) : Observer<Any?> {

    private val dataSource: LiveData<Any?> = source

    override fun onChanged(t: Any?) {
        if (t != null) {
            // A non-null value must be a String.
            fragment.requireContext().dialPhone(t as String)
        }
        // Removes itself after the first change, including a null one.
        dataSource.removeObserver(this)
    }

}

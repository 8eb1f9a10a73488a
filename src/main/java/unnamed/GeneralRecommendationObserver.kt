/*
 * One-shot observer that dials a non-null phone number using the fragment's context and then
 * unsubscribes itself.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import ru.syrivel.lk.recommendations.general.screen.view.GeneralRecommendationFragment

class GeneralRecommendationObserver(
    liveData: LiveEvent<String?>,
    private val fragment: GeneralRecommendationFragment
) : Observer<String?> {

    private val liveData: LiveData<String?> = liveData

    override fun onChanged(phoneNumber: String?) {
        phoneNumber?.let(fragment.requireContext()::dialPhone)
        // Removal also happens on null, so only the first emitted value is ever handled.
        liveData.removeObserver(this)
    }
}

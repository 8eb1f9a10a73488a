/*
 * One-shot LiveData observer: a non-null value is cast to String and passed to callPhone on the
 * fragment, then the observer detaches itself.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import renrerel.kotlin.fragment.callPhone
import ru.syrivel.lk.recommendations.personal.screen.view.PersonalRecommendationFragment

class ChatFragmentObserver(
    val liveData: LiveData<Any>,
    val fragment: PersonalRecommendationFragment
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (value != null) {
            // A non-String value makes this cast throw ClassCastException.
            fragment.callPhone(value as String)
        }
        // Runs for null too, so the observer handles exactly one emission.
        liveData.removeObserver(this)
    }
}

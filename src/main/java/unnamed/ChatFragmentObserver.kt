package unnamed

import androidx.lifecycle.Observer
import renrerel.kotlin.fragment.callPhone
import ru.syrivel.lk.recommendations.personal.screen.view.PersonalRecommendationFragment

class ChatFragmentObserver(
    val liveData: ChatState,
    val fragment: PersonalRecommendationFragment
) : Observer<Any?> {

    /**
     * Fires once: dials a non-null value, which must be a String, then detaches itself.
     */
    override fun onChanged(value: Any?) {
        if (value != null) {
            callPhone(fragment, value as String)
        }
        liveData.removeObserver(this)
    }
}

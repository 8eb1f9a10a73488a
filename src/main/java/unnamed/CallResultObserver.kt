package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * The vaccination list's call button: the requested phone (the service phone) is dialled once, then the observer
 * detaches (as GeneralRecommendationObserver).
 */
class CallResultObserver(private val liveData: LiveData<*>, private val fragment: Fragment) : Observer<Any?> {
    override fun onChanged(phoneNumber: Any?) {
        (phoneNumber as? String)?.let(fragment.requireContext()::dialPhone)
        liveData.removeObserver(this)
    }
}

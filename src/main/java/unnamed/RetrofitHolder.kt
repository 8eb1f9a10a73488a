package unnamed

import androidx.fragment.app.Fragment
import ru.syrivel.lk.common.ehrs.guard.SelectedEhrGuard

/**
 * Module object that the data providers receive; they only check it for null before building their value.
 */
class RetrofitHolder {
    companion object {
        /** The EHR guard of a fragment's screen, used as `by RetrofitHolder.ehrGuardOf(this)`; made on first use. */
        fun ehrGuardOf(fragment: Fragment): Lazy<SelectedEhrGuard> = lazy { SelectedEhrGuard(fragment) }
    }
}

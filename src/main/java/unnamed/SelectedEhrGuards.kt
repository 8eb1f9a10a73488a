package unnamed

import androidx.fragment.app.Fragment
import ru.syrivel.lk.common.ehrs.guard.SelectedEhrGuard

/** The EHR guard of a fragment's screen, as `by selectedEhrGuard()`; made on first use. */
fun Fragment.selectedEhrGuard(): Lazy<SelectedEhrGuard> = RetrofitHolder.ehrGuardOf(this)

/** The same, as `by selectedEhrGuard(this)`. */
@JvmName("selectedEhrGuardOf")
fun selectedEhrGuard(fragment: Fragment): Lazy<SelectedEhrGuard> = RetrofitHolder.ehrGuardOf(fragment)

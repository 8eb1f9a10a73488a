package unnamed

import androidx.lifecycle.LiveData
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.tests.model.NewBadgeData

/**
 * The tests screen's view model as TestsFragment uses it: the selected EHR, the tests' "new" badges,
 * the analytics and a reload; the screen's EHR guard takes it (a DisposableViewModel and Transformer4).
 */
abstract class ITestsViewModel : DisposableViewModel(), Transformer4 {
    abstract val ehr: LiveData<EhrModel?>
    abstract val newBadgeData: LiveData<NewBadgeData?>
    abstract val analytics: SessionService
    abstract fun refresh()
}

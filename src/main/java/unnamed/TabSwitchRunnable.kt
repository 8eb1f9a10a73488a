package unnamed

import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.configurabletest.configurabletestresultsstep.view.ConfigurableTestResultsStepFragment
import unnamed.ViewUtils.Companion.findNavHostProvider

/**
 * The configurable test result's delayed switch to the booking tab, as the other tests' results
 * post theirs (ShowNavigationRunnable, NavigateToBottomNavTask).
 */
class TabSwitchRunnable(
    val fragment: ConfigurableTestResultsStepFragment,
    val data: BottomNavigationIntentData
) : Runnable {

    override fun run() {
        // Does nothing if the fragment has no nav host provider when run.
        fragment.findNavHostProvider()?.handleIntentData(data)
    }
}

/*
 * When run, a Runnable passes its stored intent data to the nav-host provider found from the
 * results fragment. It does nothing if no provider is found.
 */
package unnamed

import ru.syrivel.lk.anxietytest.anxietytestresultsstep.view.AnxietyTestResultsStepFragment
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import unnamed.ViewUtils.Companion.findNavHostProvider

class ShowNavigationRunnable(
    val fragment: AnxietyTestResultsStepFragment,
    val data: BottomNavigationIntentData
) : Runnable {
    override fun run() {
        fragment.findNavHostProvider()?.handleIntentData(data)
    }
}

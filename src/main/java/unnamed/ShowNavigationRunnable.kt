package unnamed

import ru.syrivel.lk.anxietytest.anxietytestresultsstep.view.AnxietyTestResultsStepFragment
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData

class ShowNavigationRunnable(
    val fragment: AnxietyTestResultsStepFragment,
    val data: BottomNavigationIntentData
) : Runnable {
    override fun run() {
        // Does nothing if the fragment has no nav host provider when run.
        fragment.findNavHostProvider()?.showNavigation(data)
    }
}

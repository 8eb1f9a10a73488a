/*
 * Runnable that passes bottom-navigation intent data to the nav host provider found from a vision
 * test results fragment, and does nothing if none is found.
 */
package unnamed

import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.visiontest.visiontestresultsstep.view.VisionTestResultsStepFragment
import unnamed.ViewUtils.Companion.findNavHostProvider

class NavigateToBottomNavTask(
    val fragment: VisionTestResultsStepFragment,
    val data: BottomNavigationIntentData
) : Runnable {

    override fun run() {
        fragment.findNavHostProvider()?.handleIntentData(data)
    }
}

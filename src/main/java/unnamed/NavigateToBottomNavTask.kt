package unnamed

import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.visiontest.visiontestresultsstep.view.VisionTestResultsStepFragment

class NavigateToBottomNavTask(
    val fragment: VisionTestResultsStepFragment,
    val data: BottomNavigationIntentData
) : Runnable {

    override fun run() {
        // If the fragment finds no nav host provider, the task does nothing.
        fragment.findNavHostProvider()?.navigate(data)
    }
}

/*
 * Deferred task that hands bottom-navigation intent data to the nav host provider found from the
 * fragment.
 */
package unnamed

import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.recommendations.general.screen.view.GeneralRecommendationFragment

class RecommendationRunnable(
    val fragment: GeneralRecommendationFragment,
    val navigationData: BottomNavigationIntentData
) : Runnable {

    override fun run() {
        val navHostProvider = ViewUtils.findNavHostProvider(fragment)
        // When no provider is found, the data is silently dropped.
        if (navHostProvider != null) {
            navHostProvider.handleIntentData(navigationData)
        }
    }
}

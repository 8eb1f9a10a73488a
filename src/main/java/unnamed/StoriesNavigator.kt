/*
 * Contract for opening full-screen stories from navigation data, with optional view and name pairs
 * passed as sharedElements.
 */
package unnamed

import android.view.View
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData

interface StoriesNavigator {
    fun navigate(data: FullScreenStoriesNavigationData, sharedElements: Array<Pair<View, String>>?)
}

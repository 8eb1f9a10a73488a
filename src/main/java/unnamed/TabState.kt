/*
 * Per-tab record of its id, current screen and saved Bundle.
 */
package unnamed

import android.os.Bundle

class TabState(
    val tabId: Int
) {
    var tabContent: Screen? = null
    var savedState: Bundle? = null
}

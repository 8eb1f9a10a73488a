package unnamed

import android.view.View
import ru.syrivel.lk.common.vpn.view.VpnWarningView

/**
 * Runs when the swipe-away animation ends: the warning leaves the layout.
 */
class HideWarningAction(private val warningView: VpnWarningView) : Runnable {
    override fun run() {
        warningView.visibility = View.GONE
    }
}

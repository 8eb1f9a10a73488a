package unnamed

import android.content.Context
import ru.syrivel.lk.common.vpn.view.VpnWarningView

/**
 * Keeps the warning view for binding. The context only goes to the swipe listener.
 */
class VpnWarningHolder(val warningView: VpnWarningView, context: Context) : SwipeTouchListener(context)

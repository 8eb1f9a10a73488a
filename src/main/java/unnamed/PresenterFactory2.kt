/*
 * Contract for building a SuspendingFlow from an Activity. DEFAULT exposes CoreUtils.NO_OP_LOGGER.
 */
package unnamed

import android.app.Activity

interface PresenterFactory2 {
  fun create(activity: Activity): SuspendingFlow<*>

  companion object {
    private val TAG = PresenterFactory2::class.simpleName

    val DEFAULT: CoreUtils = CoreUtils.NO_OP_LOGGER
  }
}

/*
 * Callbacks for activity creation and destruction, plus a nested callback passing an activity with
 * its WindowFeatures.
 */
package unnamed

import android.app.Activity

internal interface ActivityListener {
    fun onActivityCreated(activity: Activity)
    fun onActivityDestroyed(activity: Activity)

    interface ActivityDataListener {
        fun onActivityEvent(
            activity: Activity,
            windowFeatures: WindowFeatures
        )
    }
}

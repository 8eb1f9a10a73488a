/*
 * Contract for showing a dialog in an activity and observing WindowFeatures updates.
 */
package unnamed

import android.app.Activity

interface DialogLauncher {
    fun showDialog(activity: Activity, modalData: DialogData, infoConsumer: InfoConsumer)
    fun observe(consumer: UpdateListener<WindowFeatures>)
}

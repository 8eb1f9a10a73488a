/*
 * Runnable that dismisses the given Balloon when run, so a dismissal can be scheduled.
 */
package unnamed

import com.skydoves.balloon.Balloon

internal class DismissBalloonRunnable(private val balloon: Balloon) : Runnable {
    override fun run() {
        balloon.dismiss()
    }
}

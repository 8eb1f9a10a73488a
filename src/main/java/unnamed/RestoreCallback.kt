/*
 * Restores two separate saved values from a Bundle, either of which may be null.
 */
package unnamed

import android.os.Bundle

interface RestoreCallback {
    fun restoreFirst(savedInstanceState: Bundle): RestoredState?
    fun restoreSecond(savedInstanceState: Bundle): TimeRange?
}

/*
 * Bundles the appointment dependencies and the force-logout use case with three nullable slots
 * (observer, nav controller and context) that start empty until assigned.
 */
package unnamed

import android.content.Context
import androidx.navigation.NavController
import io.reactivex.internal.observers.CallbackCompletableObserver
import timber.log.Timber

class NavigationHolder(val dependencies: AppointmentSourceProvider, val presenter: ForceLogoutUseCase) {
  var observer: CallbackCompletableObserver? = null
  var navController: NavController? = null
  var context: Context? = null

  /** A failed logout is only logged. */
  fun onLogoutError(error: Throwable) {
    Timber.e(error)
  }
}

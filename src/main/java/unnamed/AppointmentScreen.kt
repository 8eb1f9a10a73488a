/*
 * Screen contract: go home, emit Boolean view state, hide loading, refresh.
 */
package unnamed

import io.reactivex.Observable

interface AppointmentScreen {
    fun navigateHome()
    fun createViewState(): Observable<Boolean>
    fun hideLoading()
    fun refresh()
}

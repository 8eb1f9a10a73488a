/*
 * View contract: set a ContactsState listener, read UI state, report loading.
 */
package unnamed

import io.reactivex.Single

interface ScheduleView {
    fun setEventListener(listener: ContactsState)
    fun getUiState(): Single<ContactsState>
    fun isLoading(): Boolean
}

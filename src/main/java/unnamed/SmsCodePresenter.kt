/*
 * Contract for the SMS code screen: numeric codes go in, UI state comes back as LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData

interface SmsCodePresenter {
    fun stateLiveData(): LiveData<UiState>
    fun submitCode(smsCode: Int)
}

/*
 * Confirms a password change with an SMS request id and publishes the outcome as UiState for the
 * code screen. submitCode passes the request id and the old and new passwords from inputData to
 * the use case's source, then maps the reply to a state and posts it to stateWrapper, which backs
 * both state and stateLiveData.
 */
package unnamed

import androidx.lifecycle.LiveData

import io.reactivex.internal.observers.ConsumerSingleObserver
import ru.syrivel.lk.domain.auth.login.model.LoginResultModel

class ChangePasswordViewModel(
    private val appointmentSourceProvider: AppointmentSourceProvider,
    private val inputData: PasswordChangeInputData,
    sourceHolder: ConfirmPasswordChangeUseCase,
) : DisposableViewModel(), SmsCodePresenter {

    val stateWrapper = ValueWrapper2<UiState>(UiState.Idle)
    val state: LiveData<UiState> = stateWrapper.liveData
    private val sourceHolder: ConfirmPasswordChangeUseCase = sourceHolder

    override fun stateLiveData() = state

    /**
     * Runs on referralSource and delivers on appointmentSource. A successful response exits the
     * screen, and an unsuccessful one becomes an ErrorMessage carrying its message.
     */
    override fun submitCode(requestId: Int) {
        val single = sourceHolder.source.fetchRequest(requestId, inputData.oldPassword, inputData.newPassword)
            .subscribeOn(appointmentSourceProvider.referralSource)
            .observeOn(appointmentSourceProvider.appointmentSource)
        val mapped = single.map {
            // Every result other than ErrorState becomes Pending, not only a success type.
            if (it !is LoginResultModel.ErrorState) UiState.Pending else UiState.ErrorMessage(it.error)
        }
        // Stream failures become UnhandledError.
        val observer = ConsumerSingleObserver<UiState>(
            { stateWrapper.postValue(it) },
            { stateWrapper.postValue(UiState.UnhandledError(it)) }
        )
        mapped.subscribe(observer)
        // The observer is a Disposable, so it is what gets passed to untilCleared for this
        // request.
        untilCleared(observer)
    }

}

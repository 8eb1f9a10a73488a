package unnamed

import androidx.lifecycle.LiveData

import io.reactivex.internal.observers.ConsumerSingleObserver

class ChangePasswordViewModel(
    private val appointmentSourceProvider: AppointmentSourceProvider,
    private val inputData: PasswordChangeInputData,
    sourceHolder: SourceHolder2,
) : DisposableViewModel(), BaseViewModel {

    private val stateWrapper = ValueWrapper2<UiState>(UiState.Idle)
    override val state: LiveData<UiState> = stateWrapper.value
    private val sourceHolder: SourceHolder2 = sourceHolder


    /**
     * Runs on appointmentSource and delivers on referralSource. A successful response exits the
     * screen, and an unsuccessful one becomes an Error carrying its message.
     */
    override fun changePassword(requestId: Int) {
        val single = sourceHolder.source.changePassword(requestId, inputData.oldPassword, inputData.newPassword)
            .subscribeOn(appointmentSourceProvider.appointmentSource)
            .observeOn(appointmentSourceProvider.referralSource)
        val mapped = SingleMapper(single) {
            if (it.success) UiState.ScreenExitState else UiState.Error(it.msg)
        }
        // Stream failures go to handleError instead of being mapped to a UiState.
        val observer = ConsumerSingleObserver<UiState>(
            { stateWrapper.postValue(it) },
            { stateWrapper.handleError(it) }
        )
        mapped.subscribe(observer)
        // Each call starts a separate request, and it is disposed when the view model is cleared.
        untilCleared(observer)
    }

}

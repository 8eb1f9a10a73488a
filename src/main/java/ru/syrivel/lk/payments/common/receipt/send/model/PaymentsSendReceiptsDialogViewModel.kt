package ru.syrivel.lk.payments.common.receipt.send.model

import androidx.lifecycle.ViewModel

import unnamed.ChatState
import unnamed.GetUserEmailUseCase
import unnamed.LoadState5
import unnamed.StateHolder

class PaymentsSendReceiptsDialogViewModel(
    private val getUserEmailUseCase: GetUserEmailUseCase
) : ViewModel() {

    private val mutableState = StateHolder<LoadState5>(null)
    val stateLiveData = mutableState.liveData as ChatState

    val initialEmail = lazy { getUserEmailUseCase.getEmail() }
    var email = ""
    var emailChecked = false

    fun onEmailChanged(newEmail: String) {
        this.email = newEmail

        // Unavailable for an empty field or the unchanged stored email, Empty otherwise. The
        // stored email is fetched lazily, once, on the first non-empty edit.
        mutableState.postValue(when {
            newEmail.isEmpty() -> LoadState5.Unavailable
            initialEmail.value == email -> LoadState5.Unavailable
            else -> LoadState5.Empty
        })
    }
}

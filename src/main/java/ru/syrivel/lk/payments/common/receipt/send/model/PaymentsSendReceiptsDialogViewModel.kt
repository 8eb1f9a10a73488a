/*
 * Keeps the address typed in the send-receipts dialog and posts a state derived from it. Every
 * edit, whether made directly or through the receiptEmail setter, goes through onEmailChanged,
 * which stores the text and posts the new state. updateEmail only wraps the emailChecked flag.
 */
package ru.syrivel.lk.payments.common.receipt.send.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import unnamed.ChatState
import unnamed.GetUserEmailUseCase
import unnamed.LoadState5
import unnamed.StateHolder

class PaymentsSendReceiptsDialogViewModel(
    private val getUserEmailUseCase: GetUserEmailUseCase
) : ViewModel() {

    /**
     * Holds no value until the first edit.
     */
    private val mutableState = StateHolder<LoadState5>(null)
    internal val stateLiveData = mutableState.liveData

    /**
     * The use case runs during construction, because the receiptEmailLiveData initializer reads
     * initialEmail.value.
     */
    val initialEmail = lazy { getUserEmailUseCase.getEmail() }
    var email = ""
    var emailChecked = false

    /** The stored email the field starts with. */
    val receiptEmailLiveData: LiveData<String?> = MutableLiveData(initialEmail.value)

    /** The address typed in the field. */
    var receiptEmail: String
        get() = email
        set(value) = onEmailChanged(value)

    /** Whether the address also becomes the user's stored email. */
    var updateEmail: Boolean
        get() = emailChecked
        set(value) { emailChecked = value }

    fun onEmailChanged(newEmail: String) {
        this.email = newEmail

        mutableState.postValue(when {
            newEmail.isEmpty() -> LoadState5.Unavailable
            initialEmail.value == email -> LoadState5.Unavailable
            else -> LoadState5.Empty
        })
    }
}

/*
 * Confirms the user's pin code before removing it. Each complete entry is encoded and compared
 * with the stored value; a match deletes the stored pin, and a mismatch posts an error event and
 * switches to the error input state.
 */
package unnamed

import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.observers.ConsumerSingleObserver

class PinCodeConfirmViewModel(
    userSession: UserSession,
    resourceProvider: ResourceProvider,
    pinCodeEncoder: PinCodeEncoder,
    pinCodeSettings: PinCodeSettings,
    pinCodeStorage: PinCodeStorage,
    val pinCodeRemover: PinCodeRemover
) : BasePinCodeViewModel(userSession, resourceProvider, pinCodeEncoder, pinCodeSettings) {

    lateinit var currentPinCode: String

    val state = StateData<PinCodeState>(PinCodeState.Input(false))

    init {
        setupState()
        // Loads the stored pin code to compare the entered one against
        val single = pinCodeStorage.database.pinCodeDao().getPinCode(userSession.currentUserId())
        // Load errors are swallowed, which leaves currentPinCode uninitialized, so later entries
        // keep being ignored.
        val observer = ConsumerSingleObserver<String>({ pinCode -> currentPinCode = pinCode }, { })
        single.subscribe(observer)
        untilCleared(observer)
    }

    override fun onPinCodeEntered(enteredPinCode: String) {
        // Entries that arrive before the stored pin has loaded are dropped, because reading an
        // uninitialized lateinit would throw.
        if (!::currentPinCode.isInitialized) {
            return
        }
        if (!isPinCodeComplete(enteredPinCode)) {
            return
        }
        val encodedPinCode = pinCodeEncoder.encode(enteredPinCode)
        // The stored value is compared against the encoded entry, never against the raw digits.
        if (encodedPinCode == currentPinCode) {
            val completable = pinCodeRemover.database.securityDao().removePinCode(userSession.currentUserId())
            // Only a failed removal sets the error input state; a successful completion does
            // nothing here.
            val observer = CallbackCompletableObserver(
                { error: Throwable -> state.setValue(PinCodeState.Input(true)) },
                { }
            )
            completable.subscribe(observer)
            untilCleared(observer)
        } else {
            // A mismatch both fires the one-shot pin error event and marks the input as erroneous.
            val event = SingleEvent(true)
            pinErrorEvent.setValue(event)
            val inputState = PinCodeState.Input(true)
            state.setValue(inputState)
        }
    }
}

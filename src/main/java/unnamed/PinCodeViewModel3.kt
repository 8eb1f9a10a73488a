/*
 * Drives a PIN change screen as a state machine held in pinCodeState. The stored encoded PIN
 * arrives from referralSourceUseCase at start-up. Each full entry then moves the screen from
 * checking the old PIN (SetEnabled), to entering a new one (Confirm), to repeating it
 * (PinCodeEntered). It reaches Cancel once the new PIN is hashed and saved through navigator5.
 * errorSubject carries whether the last entry was rejected.
 */
package unnamed

import unnamed.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class PinCodeViewModel3(
    schedulers: AppointmentSourceProvider,
    resources: ResourceProvider,
    pinHasher: PinHasher,
    payloadHolder: PayloadHolder2,
    referralSourceUseCase: JiHolder,
    navigator: MessageSourceHolder
) : PinCodePresenter(schedulers, resources, pinHasher, payloadHolder) {

    /**
     * Starts at SetEnabled(false): the old PIN must be checked first, and no error is shown yet.
     */
    val pinCodeState = StateHolder<PinEvent>(PinEvent.SetEnabled(enabled = false))

    lateinit var currentPinCode: String

    val navigator5: MessageSourceHolder = navigator

    init {
        loadData()
        untilCleared(
            referralSourceUseCase.execute()
                .subscribeOn(schedulers.referralSource)
                .subscribe({ if (it is PinCodeState.EncodedPinCodeState) currentPinCode = it.encodedPinCode }, { it.printStackTrace() })
        )
    }

    override fun showMessage(
        pinCode: String
    ) {
        // Entries made before the stored PIN has arrived are dropped, since there is nothing to
        // compare them with.
        if (!::currentPinCode.isInitialized) {
            return
        }
        if (!isPinValid(pinCode)) {
            return
        }
        when (val currentEvent = pinCodeState.delegate!!) {
            PinEvent.Confirm -> {
                errorSubject.postResult(BooleanHolder2(false))
                pinCodeState.postResult(PinEvent.PinCodeEntered(pinCode))
            }
            is PinEvent.SetEnabled -> {
                // The old PIN is checked by hashing the entry and comparing it with the stored
                // encoded value; a mismatch keeps this state and raises the error flag.
                val hashedCode = pinHasher.hashPinCode(pinCode)
                if (hashedCode == currentPinCode) {
                    errorSubject.postResult(BooleanHolder2(false))
                    pinCodeState.postResult(PinEvent.Confirm)
                } else {
                    errorSubject.postResult(BooleanHolder2(true))
                    pinCodeState.postResult(PinEvent.SetEnabled(true))
                }
            }
            is PinEvent.PinCodeEntered -> when (currentEvent.originalNewPinCode) {
                pinCode -> {
                    // On a match, encoding and saving run on the IO thread. Success posts Cancel (the
                    // fragment shows "PIN changed" and closes); a failure is logged.
                    untilCleared(
                        Single.fromCallable { pinHasher.hashPinCode(pinCode) }
                            .flatMapCompletable { navigator5.source.filterByName(it) }
                            .subscribeOn(Schedulers.io())
                            .subscribe({ pinCodeState.postResult(PinEvent.Cancel) }, { Timber.e(it) })
                    )
                }
                else -> {
                    // The repeat must equal the new PIN held in the state; for example, 1234 then
                    // 1243 posts an error and returns to Confirm so the new PIN is entered again.
                    errorSubject.postResult(BooleanHolder2(true))
                    pinCodeState.postResult(PinEvent.Confirm)
                }
            }
            PinEvent.Cancel -> {
                // The PIN is already changed; further entries are ignored.
            }
        }
    }
}

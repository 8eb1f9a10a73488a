package unnamed

import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The disable-PIN screen's view model (DisablePinCodeModule's initializer builds it): the entered PIN is checked against the
 * stored hash; a match removes the stored PIN (the PIN repository's reset), a mismatch shows the error and waits for the next
 * entry.
 */
class DisablePinCodeViewModel(
    schedulers: AppointmentSourceProvider,
    resources: ResourceProvider,
    pinHasher: PinHasher,
    payloadHolder: PayloadHolder2,
    currentPinCodeUseCase: GetCurrentPinCodeUseCase,
    private val disablePinCodeUseCase: MessageSourceHolder
) : PinCodePresenter(schedulers, resources, pinHasher, payloadHolder) {

    /** On(true) after a wrong PIN, Off once the PIN is removed. */
    val pinCodeState = ValueWrapper2<ToggleState3>(ToggleState3.On(false))

    lateinit var currentPinCode: String

    init {
        loadData()
        // Entries before the stored PIN arrives are ignored.
        untilCleared(
            currentPinCodeUseCase.execute()
                .subscribeOn(schedulers.referralSource)
                .subscribe({ if (it is PinCodeState.EncodedPinCodeState) currentPinCode = it.encodedPinCode }, { Timber.e(it) })
        )
    }

    override fun showMessage(pinCode: String) {
        if (!::currentPinCode.isInitialized || !isPinValid(pinCode) || pinCodeState.value == ToggleState3.Off) {
            return
        }
        if (pinHasher.hashPinCode(pinCode) == currentPinCode) {
            errorSubject.postResult(BooleanHolder2(false))
            untilCleared(
                disablePinCodeUseCase.source.getErrorState()
                    .subscribeOn(Schedulers.io())
                    .subscribe({ pinCodeState.postResult(ToggleState3.Off) }, { Timber.e(it) })
            )
        } else {
            errorSubject.postResult(BooleanHolder2(true))
            pinCodeState.postResult(ToggleState3.On(true))
        }
    }
}

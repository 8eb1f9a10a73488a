package unnamed

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PinCodeViewModel3(
    schedulers: SchedulerProvider,
    resources: ResourcesManager,
    pinHasher: PinHasher,
    payloadHolder: PayloadHolder2,
    referralSourceUseCase: JiHolder,
    navigator: MessageSourceHolder
) : PinCodePresenter(schedulers, resources, pinHasher, payloadHolder) {

    /**
     * Starting as SetEnabled means the first complete entry is checked against the stored hash.
     */
    override val pinCodeState = StateHolder<PinEvent>(PinEvent.SetEnabled(enabled = false))

    lateinit var currentPinCode: String

    val navigator5: MessageSourceHolder = navigator

    init {
        loadData()
        // currentPinCode arrives asynchronously. Until it does, every entry is ignored.
        untilCleared(
            referralSourceUseCase.source.fetch()
                .subscribeOn(schedulers.main())
                .subscribe({ currentPinCode = it }, { it.printStackTrace() })
        )
    }

    override fun showMessage(
        pinCode: String
    ) {
        if (!::currentPinCode.isInitialized) {
            return
        }
        if (!isPinValid(pinCode)) {
            return
        }
        // SetEnabled verifies the existing pin, Confirm takes the new pin, and PinCodeEntered
        // checks that the repeat matches it.
        when (val currentEvent = pinCodeState.delegate!!) {
            PinEvent.Confirm -> {
                errorSubject.postResult(BooleanHolder2(false))
                pinCodeState.postResult(PinEvent.PinCodeEntered(pinCode))
            }
            is PinEvent.SetEnabled -> {
                // Only the hash is compared, because currentPinCode holds a hashed value.
                val hashedCode = pinHasher.hashPinCode(pinCode)
                if (hashedCode == currentPinCode) {
                    errorSubject.postResult(BooleanHolder2(false))
                    pinCodeState.postResult(PinEvent.Confirm)
                } else {
                    errorSubject.postResult(BooleanHolder2(true))
                    pinCodeState.postResult(PinEvent.SetEnabled(true))
                }
            }
            is PinEvent.PinCodeEntered -> when (currentEvent.pinCode) {
                pinCode -> {
                    // On a match, sending and saving run on the IO thread. A failure reports
                    // through navigator5.setMessage() and success has no handler here.
                    untilCleared(
                        Single.fromCallable { sendPinCode(pinCode) }
                            .flatMapCompletable { savePinCode(it) }
                            .subscribeOn(Schedulers.io())
                            .subscribe({ }, { navigator5.setMessage() })
                    )
                }
                else -> {
                    // On a mismatch the state returns to Confirm, so the new pin must be entered
                    // again from the start.
                    errorSubject.postResult(BooleanHolder2(true))
                    pinCodeState.postResult(PinEvent.Confirm)
                }
            }
        }
    }
}

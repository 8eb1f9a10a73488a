package unnamed

import io.reactivex.internal.observers.ConsumerSingleObserver

abstract class PinCodePresenter (
    val appointmentSourceProvider: AppointmentSourceProvider,
    val router: ResourceProvider,
    val resources: PinHasher,
    val navigator: PayloadHolder2
) : DisposableViewModel() {
    val pinCodeSubject = ValueWrapper2<IdHolder?>(null)
    val errorSubject = jcYui5sMRbq16NRTVEnta7OsOM<BooleanHolder2?>(null)

    abstract fun showMessage(message: String)

    /**
     * A length of 0, before loading or with the PIN disabled, rejects every code; with four stored
     * codes, only four-character input passes.
     */
    fun isPinValid(pinCode: String): Boolean {
        val pinLength = pinCodeSubject.getValue()?.id ?: 0
        return pinLength != 0 && pinCode.length == pinLength
    }

    open fun bindModel(model: ViewSettings) {
        pinCodeSubject.setValue(IdHolder(model.pageSize))
    }

    fun loadData() {
        val single = navigator.payload.fetchItems()
            .aL2u3fEBzufTBCrjxExSp5UkhufQ4(this.appointmentSourceProvider.referralSource)
        val observer = ConsumerSingleObserver<Any?>({
            val state = it as PinCodeState2
            errorSubject.onNext(BooleanHolder2(!state.isPinEnabled))
            // A disabled PIN stores length 0, so isPinValid fails while errorSubject reports true.
            pinCodeSubject.setValue(IdHolder(if (state.isPinEnabled) state.pinCodes.size else 0))
        }, { })
        single.KrrcSMReOtn2xhK0dNZvdMKPVMS(observer)
        untilCleared(observer)
    }
}

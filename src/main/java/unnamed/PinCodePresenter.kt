/*
 * Loads view settings on a background scheduler and keeps the PIN length they carry, which then
 * decides whether an entered code is accepted. loadData subscribes to the navigator payload's
 * result stream, and bindModel stores that length in pinCodeSubject for isPinValid to read back.
 * Subclasses decide how messages are shown.
 */
package unnamed

import io.reactivex.internal.observers.ConsumerSingleObserver

abstract class PinCodePresenter (
    val appointmentSourceProvider: AppointmentSourceProvider,
    val resources: ResourceProvider,
    val pinHasher: PinHasher,
    val navigator: PayloadHolder2
) : DisposableViewModel() {
    val pinCodeSubject = ValueWrapper2<IdHolder?>(null)
    val errorSubject = ValueWrapper2<BooleanHolder2?>(null)

    abstract fun showMessage(message: String)

    /**
     * A length of 0, before the settings load, rejects every code; with a PIN length of four,
     * only four-character input passes.
     */
    fun isPinValid(pinCode: String): Boolean {
        val pinLength = pinCodeSubject.getValue()?.id ?: 0
        return pinLength != 0 && pinCode.length == pinLength
    }

    open fun bindModel(model: ViewSettings) {
        // The settings' page size becomes the required PIN length. Subclasses that override this
        // must keep this step, or isPinValid rejects every code.
        pinCodeSubject.setValue(IdHolder(model.pageSize))
    }

    fun loadData() {
        val single = navigator.payload.getResultsStream()
            .subscribeOn(this.appointmentSourceProvider.referralSource)
        val observer = ConsumerSingleObserver<ViewSettings>({ bindModel(it) }, { })
        single.subscribe(observer)
        observer.untilCleared()
    }
}

/*
 * Drives two-step PIN creation. The first valid entry is held in pinCodeState, and the second is
 * compared with it. On a match the PIN is hashed and the hash is passed to
 * scheduler.source.filterByName. The code then checks authManager.isAuthAvailable and hands the
 * result to a DispatchingCallback on the main thread. The fragment observes pinCodeState to switch
 * its title and error text, and errorSubject is posted alongside each transition.
 */
package ru.syrivel.lk.pincode.create.model

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import unnamed.AppointmentSourceProvider
import unnamed.BooleanHolder2
import unnamed.DispatchingCallback
import unnamed.FingerprintFlowFactory
import unnamed.MessageSourceHolder
import unnamed.PayloadHolder2
import unnamed.PinCodePresenter
import unnamed.PinCodeViewState
import unnamed.PinHasher
import unnamed.ResourceProvider
import unnamed.SessionService
import unnamed.ValueWrapper2
import timber.log.Timber

class CreatePinCodeViewModel(
    appointmentSourceProvider: AppointmentSourceProvider,
    resourceProvider: ResourceProvider,
    pinHasher: PinHasher,
    payloadHolder: PayloadHolder2,
    val navigator4: SessionService,
    val scheduler: MessageSourceHolder,
    val authManager: FingerprintFlowFactory,
    val activationSource: AnalyticsEventsFactory.PinCodeActivationSource
) : PinCodePresenter(appointmentSourceProvider, resourceProvider, pinHasher, payloadHolder) {

    /**
     * Starts at EnabledState(false), meaning first entry with no mismatch shown. showMessage
     * dereferences the value with !!, so it must hold a value before the first call.
     */
    val pinCodeState: ValueWrapper2<PinCodeViewState> = ValueWrapper2(PinCodeViewState.EnabledState(
        false
    ))

    init {
        loadData()
    }

    override fun showMessage(pinCode: String) {
        // Input rejected by isPinValid leaves every state untouched.
        if (!isPinValid(pinCode)) {
            return
        }
        when (val current = pinCodeState.value!!) {
            is PinCodeViewState.EnabledState -> {
                pinCodeState.postResult(PinCodeViewState.PinCodeState(pinCode))
                errorSubject.postResult(BooleanHolder2(false))
            }
            is PinCodeViewState.PinCodeState -> {
                val savedPinCode = current.originalPinCode
                if (pinCode == savedPinCode) {
                    // Save the PIN code, then check whether fingerprint auth can be offered
                    val single = Single.fromCallable { pinHasher.hashPinCode(savedPinCode) }
                        .flatMapCompletable { scheduler.source.filterByName(it) }
                        .andThen(Single.fromCallable(authManager::isAuthAvailable))
                        .observeOn(AndroidSchedulers.mainThread())

                    // Success goes to DispatchingCallback with this view model. A failure in
                    // hashing, saving or the availability check is only logged, so the state stays
                    // PinCodeState.
                    val observer = ConsumerSingleObserver(DispatchingCallback(4, this), Consumer<Throwable> { Timber.e(it) })
                    single.subscribe(observer)
                    untilCleared(observer)
                } else {
                    errorSubject.postResult(BooleanHolder2(true))
                    // Returns to first entry and discards the first PIN. The true flag is what the
                    // fragment renders as the mismatch message.
                    pinCodeState.postResult(PinCodeViewState.EnabledState(true))
                }
            }
            is PinCodeViewState.VisibleState -> {
                // do nothing
            }
        }
    }
}

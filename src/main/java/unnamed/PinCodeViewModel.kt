/*
 * Runs a PIN lock screen: init reads the stored encoded PIN and logs out when the user is not
 * authorized, then each entered PIN is hashed and either unlocks the session or spends one
 * attempt. showMessage does nothing until bindModel has put an ErrorState into screenState.
 * screenState, logoutState and uiState are the screen's outputs, and both logout paths end in
 * logoutAndNavigate.
 */
package unnamed

import com.github.ajalt.reprint.core.Reprint
import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableResumeNext
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Subscription

import ru.avapeter.selfservice.R
import ru.syrivel.lk.pincode.lockscreen.model.LockScreenLogoutState

class PinCodeViewModel(
    val dependencies: LogoutUseCase,
    val router: SessionService,
    val forceLogoutUseCase: ForceLogoutUseCase,
    val biometricHelper: FingerprintFlowFactory,
    val logoutUseCase: ReferenceHolder3,
    isUserAuthorizedUseCase: IsUserAuthorizedUseCase,
    appSchedulers: AppointmentSourceProvider,
    appResources: ResourceProvider,
    hashHelper: PinHasher,
    arguments: PayloadHolder2,
    authRepository: GetCurrentPinCodeUseCase
) : PinCodePresenter(appSchedulers, appResources, hashHelper, arguments) {

    /**
     * All three holders start as null, so observers see no value until init, bindModel or a PIN
     * entry sets one.
     */
    val screenState = StateHolder<LockScreenState>(null)
    val logoutState = StateHolder<LockScreenLogoutState>(null)
    val uiState = StateHolder<FingerprintState>(null)
    /**
     * Attempt limit copied from model.maxLines in bindModel; showMessage compares it with the
     * count carried by the current ErrorState.
     */
    var attempts: Int = 0
    /**
     * Encoded PIN taken from the stored state in init, or null when that state is of another type;
     * showMessage compares entered hashes against it.
     */
    var wrongPin: String? = null

    init {
        loadData()
        // Records the stored PIN as a side effect, then replaces the PIN state with the
        // authorization result.
        val checkAuthorized = Function<PinCodeState, SingleSource<Boolean>> { state ->
            wrongPin = (state as? PinCodeState.EncodedPinCodeState)?.encodedPinCode
            isUserAuthorizedUseCase.invoke()
        }
        // The stored PIN must be read before the authorization check runs. A false result logs
        // out, and errors are ignored.
        val single = SingleFlatMap(authRepository.execute(), checkAuthorized)
            .observeOn(appSchedulers.appointmentSource)
        val observer = ConsumerSingleObserver<Boolean>(
            Consumer<Boolean> { authorized -> if (!authorized) logoutAndNavigate() },
            Consumer<Throwable> { }
        )
        single.subscribe(observer)
        observer.untilCleared()
    }

    /**
     * Logs out through dependencies.service(false) on the io scheduler; uiState is reset to Idle
     * as soon as the logout is subscribed, before it finishes.
     */
    fun logoutAndNavigate() {
        val logout = dependencies.service(false)
        // Logout failures are swallowed, so the screen still reaches SUCCESS.
        val resumeOnError = Function<Throwable, CompletableSource> { CompletableEmpty.INSTANCE }
        val subscribed = CompletableResumeNext(logout, resumeOnError)
            .subscribeOn(Schedulers.io())
        val onSubscribe = Consumer<Disposable> { uiState.value = FingerprintState.Idle }
        val withSubscribeHook = subscribed.doOnSubscribe(onSubscribe)
        val afterTerminate = Action { logoutState.value = LockScreenLogoutState.SUCCESS }
        // logoutState becomes SUCCESS once logout terminates, and the observer's error consumer
        // sets the same value.
        val completable = withSubscribeHook.doAfterTerminate(afterTerminate)
        // CallbackCompletableObserver takes the error consumer first, then the completion action
        val observer = CallbackCompletableObserver(
            Consumer<Throwable> { logoutState.value = LockScreenLogoutState.SUCCESS },
            Action { }
        )
        completable.subscribe(observer)
        observer.untilCleared()
    }

    /**
     * Example with attempts 5: the screen code starts at 5, so wrong PINs give errorCount 4, 3, 2
     * and 1 with attempts-left text, and the fifth wrong PIN gives errorCount 0, which logs out.
     */
    override fun showMessage(enteredPinCode: String) {
        (screenState.value as? LockScreenState.ErrorState)?.let { state ->
            if (!isPinValid(enteredPinCode)) return
            val pinHash = pinHasher.hashPinCode(enteredPinCode)
            // A hash matching the stored PIN (wrongPin) unlocks the session instead of counting an
            // attempt: the entrance count goes up, then LoadingState closes the screen.
            if (pinHash == wrongPin) {
                // Errors from getRefreshState are dropped, so on failure the screen stays in its
                // ErrorState and no attempt is spent.
                val unlock = logoutUseCase.reference.getRefreshState()
                    .subscribeOn(Schedulers.io())
                val observer = CallbackCompletableObserver(
                    Consumer<Throwable> { },
                    Action { screenState.value = LockScreenState.LoadingState }
                )
                unlock.subscribe(observer)
                observer.untilCleared()
                return
            }
            val errorCount = state.code - 1
            when {
                // An errorCount of 0, or one equal to attempts, sends control to logoutAndNavigate
                // instead.
                errorCount != 0 && attempts - errorCount != 0 -> {
                    errorSubject.postResult(BooleanHolder2(true))
                    // Counts above 5 get no text; for example, with attempts 10 the first wrong
                    // PIN gives errorCount 9 and an empty message.
                    val postfix = when {
                        errorCount > 5 -> ""
                        else -> resources.getString(R.string.pin_code_wrong) + "\n" + resources.getQuantityText(R.plurals.pin_code_attempts_left, errorCount, errorCount)
                    }
                    screenState.value = LockScreenState.ErrorState(errorCount, postfix)
                }
                else -> logoutAndNavigate()
            }
        }
    }

    /**
     * Resets the countdown for each bound model: the full attempt count becomes the first
     * ErrorState, with no message.
     */
    override fun bindModel(model: ViewSettings) {
        super.bindModel(model)

        attempts = model.maxLines
        screenState.value = LockScreenState.ErrorState(attempts, "")

        // Fingerprint unlock runs only when the model enables compactMode and the device has
        // fingerprint hardware with at least one fingerprint registered.
        val useBiometric = model.compactMode &&
                Reprint.isHardwarePresent() &&
                Reprint.hasFingerprintRegistered()
        when {
            useBiometric -> {
                // uiState starts at Idle on subscribe, then takes each emitted FingerprintState;
                // flow errors are ignored, leaving the last state in place.
                val onSubscribe = Consumer<Subscription> { uiState.value = FingerprintState.Idle }
                (
                    biometricHelper.createFingerprintFlow().doOnSubscribe(onSubscribe)
                        .subscribe(Consumer<FingerprintState> { uiState.value = it }, Consumer<Throwable> { })
                ).untilCleared()
            }
            else -> uiState.value = FingerprintState.Idle
        }
    }

}

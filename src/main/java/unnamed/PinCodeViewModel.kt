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

import ru.avapeter.selfservice.R
import ru.syrivel.lk.pincode.lockscreen.model.LockScreenLogoutState

/**
 * Pin lock screen state. On creation it checks authorization once and logs out an unauthorized
 * user.
 */
class PinCodeViewModel(
    val dependencies: HomeDependencies,
    val getCurrentUseCase: GetCurrentSessionUseCase,
    val navigator: PendingLinkStore,
    val biometricHelper: BiometricHelper,
    val logoutUseCase: SessionHolder,
    isUserAuthorizedUseCase: IsUserAuthorizedUseCase,
    appSchedulers: QuickStartActivityFacade,
    appResources: ResourceProvider,
    hashHelper: HashHelper,
    arguments: ScreenArguments,
    authRepository: AuthRepository
) : PinCodePresenter(appSchedulers, appResources, hashHelper, arguments) {

    val screenState = StateHolder<LockScreenState>(null)
    val logoutState = StateHolder<LockScreenLogoutState>(null)
    val uiState = StateHolder<FingerprintState>(null)
    var attempts: Int = 0
    var wrongPin: String? = null

    init {
        loadData()
        val checkAuthorized = Function<Any, SingleSource<Boolean>> { isUserAuthorizedUseCase.invoke() }
        // The store read must succeed before the authorization check runs. A false result logs
        // out, and errors are ignored.
        val single = SingleFlatMap(authRepository.store.read(), checkAuthorized)
            .aL2u3fEBzufTBCrjxExSp5UkhufQ4(appSchedulers.main())
        val observer = ConsumerSingleObserver<Boolean>(
            Consumer<Boolean> { authorized -> if (!authorized) logoutAndNavigate() },
            Consumer<Throwable> { }
        )
        single.subscribe(observer)
        untilCleared(observer)
    }

    fun logoutAndNavigate() {
        val logout = dependencies.sessionManager.logout(false)
        // Logout failures are swallowed, so the screen still reaches LOGOUT.
        val resumeOnError = Function<Throwable, CompletableSource> { CompletableEmpty.INSTANCE }
        val subscribed = CompletableResumeNext(logout, resumeOnError)
            .subscribeOn(RxSchedulers.io())
        val onSubscribe = Consumer<Disposable> { uiState.value = FingerprintState.Idle }
        val emptyConsumer = RxFunctions.EMPTY_CONSUMER
        val emptyAction = RxFunctions.EMPTY_ACTION
        val withSubscribeHook = PeekingCompletable(subscribed, onSubscribe, emptyConsumer, emptyAction, emptyAction)
        val afterTerminate = Action { logoutState.value = LockScreenLogoutState.LOGOUT }
        // logoutState becomes LOGOUT once logout terminates, and the observer's error consumer
        // sets the same value.
        val completable = PeekingCompletable(withSubscribeHook, emptyConsumer, emptyConsumer, emptyAction, afterTerminate)
        // CallbackCompletableObserver takes the error consumer first, then the completion action
        val observer = CallbackCompletableObserver(
            Consumer<Throwable> { logoutState.value = LockScreenLogoutState.LOGOUT },
            Action { }
        )
        completable.subscribe(observer)
        untilCleared(observer)
    }

    /**
     * Acts only while the screen is in ErrorState, which bind sets. Invalid pins are ignored.
     */
    override fun showMessage(enteredPinCode: String) {
        (screenState.value as? LockScreenState.ErrorState)?.let { state ->
            if (!isPinValid(enteredPinCode)) return
            val pinHash = hashHelper.hash(enteredPinCode)
            // A hash matching wrongPin unlocks the session instead of counting an attempt. An
            // unlock failure sets HASH_REQUEST.
            if (pinHash == wrongPin) {
                val unlock = logoutUseCase.session.unlock()
                    .subscribeOn(RxSchedulers.io())
                val observer = CallbackCompletableObserver(
                    Consumer<Throwable> { logoutState.value = LockScreenLogoutState.HASH_REQUEST },
                    Action { }
                )
                unlock.subscribe(observer)
                untilCleared(observer)
                return
            }
            // Example: code 3 with attempts 5 gives errorCount 2, so the screen shows
            // ErrorState(2, ...) with the pin_code_attempts_left plural for 2. Code 1, or an
            // errorCount equal to attempts, logs out instead.
            val errorCount = state.code - 1
            when {
                errorCount != 0 && attempts - errorCount != 0 -> {
                    showLoading(Loading(true))
                    val postfix = when {
                        // Counts above 5 show no text.
                        errorCount > 5 -> ""
                        else -> resources.getString(R.string.pin_code_wrong) + "\n" + resources.getQuantityText(R.plurals.pin_code_attempts_left, errorCount, errorCount)
                    }
                    screenState.value = LockScreenState.ErrorState(errorCount, postfix)
                }
                else -> logoutAndNavigate()
            }
        }
    }

    override fun bind(model: PinCodeModel) {
        super.bind(model)

        attempts = model.errorCount
        // Starting in ErrorState is what lets showMessage handle input.
        screenState.value = LockScreenState.ErrorState(attempts, "")

        // Biometrics run only when the model requests them and both Reprint checks pass. Otherwise
        // the UI goes straight to Idle.
        val useBiometric = model.useBiometric &&
                Reprint.isHardwarePresent() &&
                Reprint.hasFingerprintRegistered()
        when {
            useBiometric -> {
                // Idle is set on subscribe, before the fingerprint flow emits. Flow errors are
                // ignored.
                val onSubscribe = Consumer<Disposable> { uiState.value = FingerprintState.Idle }
                untilCleared(
                    SubscribeHookObservable(biometricHelper.createFingerprintFlow(), onSubscribe, RxFunctions.EMPTY_ACTION)
                        .subscribe(Consumer<FingerprintState> { uiState.value = it }, Consumer<Throwable> { })
                )
            }
            else -> uiState.value = FingerprintState.Idle
        }
    }

}

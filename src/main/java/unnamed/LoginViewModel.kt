/*
 * Drives a login screen: it holds the login and password fields and an optional ehrId, sends them
 * through navigationHost.login, and turns each result or failure into a ProfileErrorState on
 * profileState. On creation it forwards each value from valueWrapper into registrationSubject, and
 * asks isRegistrationEnabledUseCase whether to run setupNextStep. Every Rx chain subscribes on
 * sessionHolder.referralSource, observes on sessionHolder.appointmentSource and is bound to the
 * view model's lifetime by untilCleared. onLoginError is the shared failure path, so login,
 * registration-check and next-step errors all end on profileState.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import ru.syrivel.lk.domain.auth.login.model.LoginResultModel
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.domain.featuretoggles.usecases.IsRegistrationEnabledUseCase
import timber.log.Timber

class LoginViewModel(
    obdProvider: ObdProvider,
    val valueWrapper: GetStorageInitStateUseCase,
    private val resourcesManager: ResourceProvider,
    val sessionHolder: AppointmentSourceProvider,
    private val navigationHost: ValuePair,
    val errorMapper: SessionService,
    private val errorFormatter: ThrowableMapper,
    private val featureToggles: Binding,
    private val registrationState: ResetStorageInitStateUseCase,
    isRegistrationEnabledUseCase: IsRegistrationEnabledUseCase,
) : BaseViewModel() {

    /**
     * Passed as the first login argument; the safe call in attemptLogin sends null when unset, and
     * nothing in this class assigns it.
     */
    var ehrId: EhrId? = null
    val phoneFormatter: ObdProvider = obdProvider


    val loginField = BehaviorState<String>("")
    val passwordField = BehaviorState<String>("")
    val profileState = ValueWrapper2<ProfileErrorState>()
    val registrationSubject = ValueWrapper2<UiState4>()

    // Events
    val loginEvent = SingleLiveEvent<EmptyPlaceholder6>()
    /** The account picked on the test accounts screen; the login screen fills its phone in. */
    val unlockDebugScreensEvents = MutableLiveData<TestAccount>()
    val decisionSubject = ValueWrapper2<ScreenEvent2>()

    /**
     * Refers to the same object as decisionSubject.
     */
    val decisionEvents: ValueWrapper2<ScreenEvent2> = decisionSubject

    init {
        valueWrapper.getValue()
            .subscribeOn(sessionHolder.referralSource)
            .observeOn(sessionHolder.appointmentSource)
            .subscribe({ registrationSubject.value = it }, { Timber.e(it) })
            .untilCleared()
        // If registration is off - just do nothing
        isRegistrationEnabledUseCase
            .invoke()
            .subscribeOn(sessionHolder.referralSource)
            .observeOn(sessionHolder.appointmentSource)
            .subscribe({ isEnabled -> if (isEnabled) setupNextStep() }, ::onLoginError)
            .untilCleared()
    }

    fun onLoginError(e: Throwable) {
        // Logging happens only when a Timber tree is planted, but the error is still mapped and
        // shown either way.
        if (Timber.treeCount() > 0) {
            Timber.e(e, "Failed to login")
        }
        val message = errorFormatter.describe(e)
        profileState.value = ProfileErrorState.ErrorMessage(message)
    }

    // Setup next step depending on current registration state
    fun setupNextStep() {
        // Failures reach onLoginError through doOnError, and the empty error consumer in subscribe
        // keeps RxJava from treating them as unhandled.
        registrationState.nextStep()
            .subscribeOn(sessionHolder.referralSource)
            .observeOn(sessionHolder.appointmentSource)
            .doOnError(::onLoginError)
            .subscribe({ }, { })
            .untilCleared()
    }

    /**
     * Hands the two fields to the login use case; its result goes to handleEvent, a failure to
     * onLoginError.
     */
    fun attemptLogin() {
        navigationHost.login(ehrId?.value, loginField.value, passwordField.value)
            .subscribeOn(sessionHolder.referralSource)
            .observeOn(sessionHolder.appointmentSource)
            .doOnSubscribe { profileState.value = ProfileErrorState.Processing }
            .subscribe(::handleEvent, ::onLoginError)
            .untilCleared()
    }

    /**
     * Each known LoginResultModel replaces profileState. Any other state leaves it unchanged.
     */
    fun handleEvent(event: LoginResultModel) = when {
        event is LoginResultModel.MessageState2 -> {
            profileState.value = ProfileErrorState.Completed
        }
        event is LoginResultModel.ErrorState -> {
            val message = event.error
            profileState.value = ProfileErrorState.ErrorMessage(message)
        }
        event is LoginResultModel.SimpleState -> {
            // A null value becomes an empty code, so AccessTokenError never gets null.
            val errorCode = event.value.orEmpty()
            profileState.value = ProfileErrorState.AccessTokenError(errorCode)
        }
        event is LoginResultModel.NeedSpecifyEhr -> {
            val profileList = event.profileList
            val userId = event.message
            profileState.value = ProfileErrorState.NeedSpecifyEhr(profileList, userId)
        }
        event is LoginResultModel.TextState -> {
            // Null text maps to an empty message for ErrorUserNotFound.
            val message = event.text.orEmpty()
            profileState.value = ProfileErrorState.ErrorUserNotFound(message)
        }
        else -> {}
    }

}

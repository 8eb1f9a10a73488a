package unnamed

import androidx.lifecycle.LiveData
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

/** ViewModel экрана восстановления пароля */
internal class PasswordRecoveryViewModel(
    val passwordRequirement: ObdProvider,
    private val dateParser: DateParser,
    private val schedulers: AppointmentSourceProvider,
    private val eventTracker: SessionService,
    private val errorMessageFactory: ExceptionMessageMapper,
    private val requestSmsCodeUseCase: ViewStateHolder,
) : DisposableViewModel() {

    /** Введённый номер телефона */
    val password = StateHolder<String?>(null)

    /** Введённая дата рождения, как в поле ввода */
    val birthDate = StateHolder<String?>(null)

    /** Медкарта, выбранная в списке профилей */
    var ehrId: EhrId? = null

    val state = StateHolder<AuthState>(AuthState.Idle)
    val initialStatus: LiveData<AuthState> get() = state.liveData

    /** Каждое заданное событие экрана уходит в аналитику */
    val analyticsEvent = StateHolder<AnalyticsEvent>(null)

    init {
        analyticsEvent.relay.subscribe { eventTracker.setListener(it) }.untilCleared()
    }

    /** A phone is required; a birth date, when typed, must parse. */
    fun isOkEnabled(): Boolean {
        val birthday = birthDate.delegate.orEmpty()
        return !password.delegate.isNullOrBlank() && (birthday.isEmpty() || dateParser.parseDate(birthday) != null)
    }

    /** Запросить SMS-код для восстановления пароля */
    fun recoverPassword() {
        val phoneNumber = password.delegate.orEmpty()
        val birthday = dateParser.parseDate(birthDate.delegate.orEmpty())
        val selectedEhrId = ehrId
        state.value = AuthState.Loading
        requestSmsCodeUseCase.state.fetchDecisions(phoneNumber, birthday, selectedEhrId)
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
            // The step-1 result carries nothing the screen shows; success opens the SMS code step.
            .subscribe({ state.value = AuthState.SmsCodeIsRequested(birthday, selectedEhrId, phoneNumber) }, ::onRecoveryError)
            .untilCleared()
    }

    fun onRecoveryError(e: Throwable) {
        state.value = AuthState.ErrorMessage(errorMessageFactory.describe(e))
    }
}

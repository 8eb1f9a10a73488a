package unnamed

import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.functions.Consumer
import ru.syrivel.lk.domain.auth.login.model.LoginResultModel

/** The medical card (EHR) number's input rules: its length bounds, both inclusive. */
class InputRules(@JvmField val minLength: Int, @JvmField val maxLength: Int)

/** Signs in with a medical card (EHR) number through the login use case. */
class EhrAuthorizeApi(private val loginUseCase: ValuePair) {
    fun authorize(phoneNumber: String, password: String, ehrId: Long): Single<LoginResultModel> =
        loginUseCase.login(ehrId, phoneNumber, password)
}

class EhrInteractor(@JvmField val api: EhrAuthorizeApi)

/** The actions the EHR input dialog sends to its view model (and the events the analytics surveys track when they open). */
object ActionsHolder {
    @JvmField
    val SURVEY_OPENED = AnalyticsEvent("survey_opened", null)

    @JvmField
    val MEDICINE_INFO_SURVEY_SHOWN = AnalyticsEvent("decision_medicine_info_survey_shown", null)

    /** The dialog stops: a sign-in still waiting leaves the loading state. */
    @JvmField
    val CANCEL = "CANCEL"
}

/** Takes the EHR input dialog's actions. */
class FlowController(private val viewModel: EhrInputViewModel) {
    fun dispatch(action: Any) {
        if (action == ActionsHolder.CANCEL && viewModel.state.value is EhrState.Loading) {
            viewModel.state.value = EhrState.Idle
        }
    }
}

/**
 * The medical card (EHR) number dialog's view model: the sign-in with the number and its state. The number is read
 * as a Long, so it has 1 to 19 digits.
 */
class EhrInputViewModel(
    @JvmField val interactor: EhrInteractor,
    @JvmField val schedulers: SchedulerProvider
) : DisposableViewModel() {
    @JvmField
    val state = MutableLiveData<EhrState>(EhrState.Idle)

    @JvmField
    val rules = LazyValue(lazyOf(InputRules(1, 19)))

    @JvmField
    val controller = FlowController(this)
}

/**
 * The sign-in's steps as the EHR input dialog subscribes them: [step] 0 is the start (loading), 1 the login's result
 * (a refusal's message stays in the dialog, any other result is the sign-in), 2 a failure.
 */
class AuthResultHandler(private val viewModel: EhrInputViewModel, private val step: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        viewModel.state.value = when (step) {
            0 -> EhrState.Loading
            1 -> if (value is LoginResultModel.ErrorState) EhrState.Message(value.error) else EhrState.Success(value as LoginResultModel)
            else -> EhrState.Failure(value as Throwable)
        }
    }
}

package unnamed

import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import renrerel.kotlin.datetime.model.DateModel
import timber.log.Timber
import ru.syrivel.lk.domain.apptext.AppTextSource

class RegistrationViewModel(
  val schedulers: SchedulerProvider,
  val view: EventTracker,
  val errorMapper: ErrorMapper,
  sessionService: ObdProvider,
  val registrationUseCase: ValueHolder33,
  val registrationMapper: TariffHolder,
  val dateFormatResolver: DateFormatResolver,
  apTextSource: AppTextSource
) : RegistrationViewModel2(view) {

  val errorMessageData = ValueWrapper2<String?>(null)
  val errorMessage: ChatState<String?> = errorMessageData.liveData

  val registrationResultData = ValueWrapper2<ViewState5>(ViewState5.Idle)
  val registrationResult: ChatState<ViewState5> = registrationResultData.liveData

  val registrationStore = ComponentHolder2<ObdPreSignupStore?>(null)
  val registrationStoreState: PasswordRequirement
  val registrationMapperHolder: RegistrationFieldsFormatter

  val navigationEvents: ChatState<ObdPreSignupStore?> = registrationStore.liveData

  init {
    registrationStoreState = sessionService.value
    registrationMapperHolder =
      RegistrationFieldsFormatter(registrationStoreState, dateFormatResolver)

    // получение содержимого текстов
    apTextSource.loadTexts()
      .subscribeOn(schedulers.io)
      .observeOn(schedulers.ui)
      .subscribe(
        { errorMessageData.value = it },
        { }
      )
      .untilCleared()
  }

  /**
   * Returns without submitting or touching any state when the entered date does not parse; no
   * error is shown for it.
   */
  fun submitRegistration() {
    val registrationSource: DateModel = dateFormatResolver.parseDate(DateInput.current()) ?: return
    registrationUseCase.value.submit(
      LastNameInput.current(),
      FirstNameInput.current(),
      MiddleNameInput.current(),
      EmailInput.current(),
      PhoneNormalizer.normalize(PhoneInput.current()),
      registrationSource
    )
      .map { registrationMapper.map(it) }
      .delay(100, TimeUnit.MILLISECONDS, Schedulers.computation(), true)
      .observeOn(schedulers.ui)
      .subscribeOn(schedulers.io)
      .subscribe(
        { registrationStore.value = it },
        { handleError(it) }
      )
      .untilCleared()
  }

  override fun getRegistrationStore(): PasswordRequirement {
    return registrationStoreState
  }

  fun handleSuccess(errorMessage: String) {
    // The treeCount check skips building the log string when no tree is planted.
    if (Timber.treeCount > 0) Timber.e(null, "Unsuccessful attempt of registration \n$errorMessage")
    registrationResultData.value = ViewState5.Failure(errorMessage)
  }

  fun handleError(error: Throwable) {
    if (Timber.treeCount > 0) Timber.e(error, "Unsuccessful attempt of registration $error")
    registrationResultData.value = ViewState5.Failure(errorMapper.describe(error))
  }
}

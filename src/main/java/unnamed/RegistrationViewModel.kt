/*
 * Drives the registration form: on creation it loads app texts into errorMessage, and
 * submitRegistration sends the form fields to the registration use case and reports loading,
 * success or failure through registrationResult. Each subscription is bound to untilCleared.
 */
package unnamed

import androidx.lifecycle.LiveData
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import renrerel.kotlin.datetime.model.DateModel
import timber.log.Timber
import ru.syrivel.lk.domain.apptext.AppTextSource

class RegistrationViewModel(
  val schedulers: SchedulerProvider,
  val view: EventTracker,
  val errorMapper: ExceptionMessageMapper,
  sessionService: ObdProvider,
  val registrationUseCase: RegistrationUseCase,
  val registrationMapper: TariffHolder,
  val dateFormatResolver: DateParser,
  apTextSource: AppTextSource
) : RegistrationViewModel2(view) {

  val errorMessageData = ValueWrapper2<String?>(null)
  val errorMessage: LiveData<String?> = errorMessageData.liveData

  val registrationResultData = ValueWrapper2<ViewState5>(ViewState5.Idle)
  val registrationResult: LiveData<ViewState5> = registrationResultData.liveData

  val registrationStore = ValueWrapper2<SessionCredentials?>(null)

  val navigationEvents: LiveData<SessionCredentials?> = registrationStore.liveData

  override val phoneInput: ObdProvider = sessionService

  /**
   * Load errors are swallowed, leaving errorMessage null; on success it receives messageSuccess
   * from the loaded texts.
   */
  init {

    // получение содержимого текстов
    apTextSource.loadTexts()
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.main())
      .subscribe(
        { errorMessageData.value = it.messageSuccess },
        { }
      )
      .untilCleared()
  }

  fun submitRegistration() {
    // When parseDate returns null for the birth date, the method returns quietly, with no state
    // change and no request.
    val registrationSource: DateModel = dateFormatResolver.parseDate(birthDateInput.value) ?: return
    // Empty is set as the request is subscribed; the result is then held 100 ms on the computation
    // scheduler, errors included since delayError is true, before moving to main, and
    // subscribeOn(io) at the end moves the upstream subscription to io.
    registrationUseCase.value.fetchSlots(
      nameInput.value,
      surnameInput.value,
      patronymicInput.value,
      emailInput.value,
      PhoneNormalizer.normalize(phoneNumber.value),
      registrationSource
    )
      .doOnSubscribe { registrationResultData.value = ViewState5.Empty }
      .delay(100, TimeUnit.MILLISECONDS, Schedulers.computation(), true)
      .observeOn(schedulers.main())
      .subscribeOn(schedulers.io())
      .subscribe(
        {
          // The SMS code step gets the submitted fields.
          registrationResultData.value = ViewState5.Booking(
            nameInput.value, surnameInput.value, patronymicInput.value,
            emailInput.value, phoneNumber.value, registrationSource
          )
        },
        { handleError(it) }
      )
      .untilCleared()
  }

  fun handleSuccess(errorMessage: String) {
    // The message is logged as an error only when a Timber tree is planted, then Failure carries
    // it unchanged.
    if (Timber.treeCount() > 0) Timber.e(null as Throwable?, "Unsuccessful attempt of registration \n$errorMessage")
    registrationResultData.value = ViewState5.Failure(errorMessage)
  }

  fun handleError(error: Throwable) {
    if (Timber.treeCount() > 0) Timber.e(error, "Unsuccessful attempt of registration $error")
    // Here the shown text comes from errorMapper.describe rather than from the caller.
    registrationResultData.value = ViewState5.Failure(errorMapper.describe(error))
  }
}

/*
 * Submits registration data with attached files and reports the outcome through the error-event
 * holder, which is cleared when each attempt starts.
 */
package unnamed

import ru.syrivel.lk.auth.registration.adddocuments.arguments.RegistrationPassportArguments

class RegistrationStep3ViewModel(
	val schedulers: AppointmentSourceProvider,
	private val registrationStep3UseCase: RegistrationStep3UseCase,
	val resourcesManager: ResourceProvider,
	val uriFileConverter: MediaStoreSaver,
) : DisposableViewModel() {

	var savedToken: String? = null

	val registrationResult = StateHolder<ImportResult?>(null)
	val errorEvent: StateHolder<MessageContent?> = StateHolder(null)

	fun register(
		registrationPassportArguments: RegistrationPassportArguments
	) {
		// Null entries are dropped, so the list holds zero to two items: the passport file path
		// and, if set, the saved token.
		val images: List<String> =
			listOfNotNull(
				registrationPassportArguments.passportFilePath,
				savedToken
			)
		val userData = registrationPassportArguments.registrationData
		// Only the phone is normalized before sending; the other fields go as given.
		registrationStep3UseCase.repository.fetchSlotsWithFilters(
			userData.name,
			userData.surname,
			userData.patronymic,
			userData.email,
			PhoneNormalizer.normalize(userData.phone),
			userData.birthday,
			userData.token,
			ArrayList(images)
		)
			.doOnSubscribe {
				// Clearing here keeps an earlier outcome from showing during this new attempt.
				errorEvent.value = null
			}
			.observeOn(schedulers.appointmentSource)
			.subscribe(
				{
					// Runs on the main scheduler, as set by observeOn above. A completed step
					// (Empty) is posted as the Empty event (ActionConsumer case 1).
					if (it is RegistrationStepResult.Empty) errorEvent.value = MessageContent.Empty
				},
				{
					// A failure without a message posts empty text.
					errorEvent.value = MessageContent.Text(it.message.orEmpty())
				}
			).untilCleared()
	}
}

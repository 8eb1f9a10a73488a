package unnamed

import ru.syrivel.lk.auth.registration.adddocuments.arguments.RegistrationPassportArguments

internal class RegistrationStep3ViewModel(
	private val schedulers: SchedulerProvider,
	private val registrationStep3UseCase: RegistrationStep3UseCase,
	private val resourcesManager: ResourceProvider,
	private val uriFileConverter: MediaStoreSaver,
) : DisposableViewModel() {

	var savedToken: String? = null

	val registrationResult = StateHolder<ImportResult?>(null)
	val errorEvent: StateHolder<MessageContent?> = StateHolder(null)

	fun register(
		registrationPassportArguments: RegistrationPassportArguments
	) {
		// A null passport path or token is dropped, so images holds zero to two entries, path
		// first.
		val images: List<String> =
			listOfNotNull(
				registrationPassportArguments.passportFilePath,
				savedToken
			)
		val userData = registrationPassportArguments.registrationArguments
		registrationStep3UseCase.repository.register(
			userData.name,
			userData.surname,
			userData.patronymic,
			userData.email,
			userData.phone.normalized(),
			userData.birthday,
			userData.token,
			images
		)
			.doOnSubscribe {
				// Clears the previous error whenever a new attempt starts.
				errorEvent.value = null
			}
			.observeOn(schedulers.main())
			.subscribe(
				{
					// Runs on the main scheduler, as set by observeOn above.
					registrationResult.value = it
				},
				{
					// A null error message becomes an empty string.
					errorEvent.value = MessageContent(it.message.orEmpty())
				}
			).untilCleared()
	}
}

package unnamed

/**
 * Use case of the document step of registration: RegistrationStep3ViewModel sends the data and
 * the photos through its repository.
 */
class RegistrationStep3UseCase(val repository: RegistrationRepository)

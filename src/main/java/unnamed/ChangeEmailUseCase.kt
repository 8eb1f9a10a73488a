package unnamed

/**
 * Use case of the change-email dialog; the dialog sends the new address through its repository.
 */
class ChangeEmailUseCase(val repository: EhrRepository)

package unnamed

/**
 * The use case the add-med-card view models receive: the add-card request goes through its repository.
 */
class AddMedCardUseCase(val repository: AddMedCardRepository)

package unnamed

/**
 * The use case the add-med-card view models receive; they call nothing on it yet.
 */
class AddMedCardUseCase

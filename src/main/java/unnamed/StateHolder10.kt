package unnamed

/** The add-card use case under the name the selfie step's view model function takes it. */
typealias StateHolder10 = AddMedCardUseCase

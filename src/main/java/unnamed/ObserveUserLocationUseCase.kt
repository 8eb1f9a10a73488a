package unnamed

/**
 * Live updates of the user's location, from the location repository (DepartmentsFullScreenMapInteractor
 * merges them after the last known location).
 */
class ObserveUserLocationUseCase(val source: UserLocationRepository)

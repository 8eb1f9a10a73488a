package unnamed

/**
 * Tells whether the bonus info is still to be shown; the schedule and time choice screens read it
 * through repository.
 */
class IsShowBonusInfoUseCase(val repository: StorageHolder)

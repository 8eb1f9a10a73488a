package unnamed

/**
 * Marks the bonus info as shown through repository.
 */
class SetIsShowBonusInfoUseCase(val repository: StorageHolder)

package unnamed

/**
 * Gives access to the main EHR through the repository's getMainEhr.
 */
class GetNonNullMainEhrUseCase(@JvmField val repository: EhrRepository)

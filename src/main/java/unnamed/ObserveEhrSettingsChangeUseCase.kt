package unnamed

/**
 * Gives access to the repository whose state stream emits when the EHR settings change.
 */
class ObserveEhrSettingsChangeUseCase(val repository: EhrRepository)

package unnamed

/**
 * The source behind ResponseHolder2 (checkPermissionWasRequestedUseCase); only isEnabled() is called.
 */
interface LocationSource {
    fun isEnabled(): Boolean
}

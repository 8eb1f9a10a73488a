package unnamed

/**
 * The store behind ModelHolder (setPermissionWasRequestedUseCase); only openMap() is called.
 */
interface HeldModel {
    fun openMap()
}

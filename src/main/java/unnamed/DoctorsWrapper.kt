package unnamed

/**
 * Only holds a StateControlGateway and adds no behaviour of its own.
 */
class DoctorsWrapper(
	val doctors: StateControlGateway
) {
}

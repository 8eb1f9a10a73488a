package unnamed

/**
 * Only holds a DoctorList and adds no behaviour of its own.
 */
class DoctorsWrapper(
	val doctors: DoctorList
) {
}

package unnamed

/**
 * Turns an absent value into a failure result instead of emitting null.
 */
object OptionalDoctorDescriptionMapper : MapperFunction<Optional<DoctorDescription>, Single<DoctorDescription>> {

    override fun apply(optional: Optional<DoctorDescription>): Single<DoctorDescription> {
        optional.apply {
            return if (isPresent) {
                Single.just(value as DoctorDescription)
            } else {
                FragmentUtils.failure("Optional value is null")
            }
        }
    }

}

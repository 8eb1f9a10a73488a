package unnamed

import io.reactivex.Single

class OptionalMapper3 :
    Pp9OWelMb3ZnnUiyKe1lsMOu<Optional<DoctorsListModel>, Single<DoctorsListModel>>,
    gzUdeKL6qbB<Any?> {

    /**
     * An empty Optional becomes an error result, so a missing model is never passed on as a value.
     */
    override fun apply(optional: Optional<DoctorsListModel>): Single<DoctorsListModel> {
        return if (optional.isPresent) {
            Single.just(optional.get() as DoctorsListModel)
        } else {
            SingleErrorFactory.error("Optional value is null")
        }
    }

    override fun iWxGtQnFK3Ejj4XQu0(): Any? {
        // The list is read but not used.
        val list = OBaUUaFJGJd2gGKjaI4u823WT.iWxGtQnFK3Ejj4XQu0
        return com.google.android.gms.internal.measurement.D7rICHnQS5qBxTYe.aum4cuEdsXhUXrukbQHtp3.iWxGtQnFK3Ejj4XQu0()
            .tPpPApliEa0()
    }

    /**
     * The class holds no state, so both shared instances behave the same.
     */
    companion object {
        @JvmField
        val PRIMARY_INSTANCE = OptionalMapper3()
        @JvmField
        val SECONDARY_INSTANCE = OptionalMapper3()
    }
}

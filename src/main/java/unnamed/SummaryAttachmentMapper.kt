/*
 * Maps an Optional upload model into a Single, emitting the value when present and a ResultFactory
 * failure otherwise. It also acts as a callable source whose model is read from a flag value's
 * current value. The companion holds two shared instances.
 */
package unnamed

class SummaryAttachmentMapper : Function<Optional<SummaryAttachmentUploadModel>, Single<SummaryAttachmentUploadModel>>, CallableSource<Any> {
    override fun apply(optional: Optional<SummaryAttachmentUploadModel>): Single<SummaryAttachmentUploadModel> {
        return if (optional.hasValue()) {
            Single.just(optional.value as SummaryAttachmentUploadModel)
        } else {
            ResultFactory.failure("Optional value is null")
        }
    }

    override val model: Any
        get() {
            val flags = MeasurementFlagList.flags
            return (com.google.android.gms.internal.measurement.mlrJVTFaKJL.aum4cuEdsXhUXrukbQHtp3.S8XFiHFE1Or1VbnW8l33sE6MOIX8.iWxGtQnFK3Ejj4XQu0() as FlagValues)
                .currentValue()
        }

    companion object {
        @JvmField
        val INSTANCE = SummaryAttachmentMapper()

        @JvmField
        val ATTACHMENT_INSTANCE = SummaryAttachmentMapper()
    }
}

/*
 * Turns an optional list of booking modes into a result, failing when nothing is present. The
 * class also acts as a supplier through iWxGtQnFK3Ejj4XQu0, and its companion holds two shared
 * instances.
 */
package unnamed

import com.google.android.gms.internal.measurement.xRPUeYxKGRFv1
import ru.syrivel.lk.domain.appointments.mode.model.BookingMode

class BookingModesMapper : Pp9OWelMb3ZnnUiyKe1lsMOu<Optional<List<BookingMode>>, Result<List<BookingMode>>>, gzUdeKL6qbB {

    override fun apply(optional: Optional<List<BookingMode>>): Result<List<BookingMode>> {
        return when {
            // An absent value becomes a failed result rather than an exception, so callers must
            // check the result instead of catching errors.
            !optional.hasValue() -> Result.failure("Optional value is null")

            else -> Result.success(optional.value as List<BookingMode>)
        }
    }

    override fun iWxGtQnFK3Ejj4XQu0(): Any {
        val flags = OBaUUaFJGJd2gGKjaI4u823WT.iWxGtQnFK3Ejj4XQu0
        return (xRPUeYxKGRFv1.aum4cuEdsXhUXrukbQHtp3.S8XFiHFE1Or1VbnW8l33sE6MOIX8.iWxGtQnFK3Ejj4XQu0() as bWfbCynALEsD0P1TB6glc)
            .KrrcSMReOtn2xhK0dNZvdMKPVMS()
    }

    /**
     * INSTANCE and SUPPLIER_INSTANCE are two separate objects of the same stateless mapper.
     */
    companion object {
        @JvmField
        val INSTANCE = BookingModesMapper()

        @JvmField
        val SUPPLIER_INSTANCE = BookingModesMapper()
    }
}

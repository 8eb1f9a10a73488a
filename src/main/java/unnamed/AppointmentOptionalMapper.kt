package unnamed

import com.google.android.gms.internal.measurement.MeasurementFlags
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentFullModel

class AppointmentOptionalMapper : ValueMapper, ValueProvider {

    override fun apply(optional: Any?): Any? {
        // The input must be an Optional; anything else fails this cast with ClassCastException. An
        // empty Optional goes to RequestUtils.onFailure instead of a Single.
        val value = optional as Optional<*>
        return if (value.hasValue()) Single.just(value.value as AppointmentFullModel) else RequestUtils.onFailure("Optional value is null")
    }

    override fun get(): Any? {
        // Reading the list makes sure the flag registry is initialized first.
        val flags = FlagRegistry.FLAGS
        return MeasurementFlags.INSTANCE.flags().value()
    }

    companion object {
        @JvmField
        val INSTANCE = AppointmentOptionalMapper()

        @JvmField
        val COMPLETING_ALREADY = StateMarker("COMPLETING_ALREADY")

        @JvmField
        val COMPLETING_WAITING_CHILDREN = StateMarker("COMPLETING_WAITING_CHILDREN")

        @JvmField
        val COMPLETING_RETRY = StateMarker("COMPLETING_RETRY")

        @JvmField
        val TOO_LATE_TO_CANCEL = StateMarker("TOO_LATE_TO_CANCEL")

        @JvmField
        val SEALED = StateMarker("SEALED")

        @JvmField
        val EMPTY_INACTIVE = EmptyState(false)

        @JvmField
        val EMPTY_ACTIVE = EmptyState(true)

        /**
         * Each attribute's position here is the index used to read it back from the TypedArray, so
         * reordering shifts every lookup.
         */
        @JvmField
        val CARD_VIEW_ATTRS = intArrayOf(
                android.R.attr.minWidth, android.R.attr.minHeight,
                R.attr.cardBackgroundColor, R.attr.cardCornerRadius,
                R.attr.cardElevation, R.attr.cardMaxElevation,
                R.attr.cardPreventCornerOverlap,
                R.attr.cardUseCompatPadding, R.attr.contentPadding,
                R.attr.contentPaddingBottom, R.attr.contentPaddingLeft,
                R.attr.contentPaddingRight, R.attr.contentPaddingTop
        )

        /**
         * INSTANCE, SECOND_INSTANCE and THIRD_INSTANCE are three distinct objects, so identity
         * checks between them never match.
         */
        @JvmField
        val SECOND_INSTANCE = AppointmentOptionalMapper()

        @JvmField
        val THIRD_INSTANCE = AppointmentOptionalMapper()
    }
}

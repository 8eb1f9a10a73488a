package unnamed

import io.reactivex.Single
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentFullModel

/**
 * Optional-unwrapping mapper. (The merged measurement-flag supplier and coroutine state-marker roles were
 * dropped, as in the other merged mappers: no caller uses them here.)
 */
class AppointmentOptionalMapper : io.reactivex.functions.Function<Any, Single<AppointmentFullModel>> {

    override fun apply(optional: Any): Single<AppointmentFullModel> {
        // The input must be an Optional; anything else fails this cast with ClassCastException. An
        // empty Optional goes to FragmentUtils.failure instead of a Single.
        val value = optional as Optional<*>
        return if (value.hasValue()) Single.just(value.value as AppointmentFullModel) else FragmentUtils.failure("Optional value is null")
    }

    companion object {
        @JvmField
        val INSTANCE = AppointmentOptionalMapper()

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

package unnamed

import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel

/**
 * Turns an optional referral detail into a result, failing when no value is present.
 */
object OptionalReferralDetailMapper :
    Pp9OWelMb3ZnnUiyKe1lsMOu<Optional<out ReferralDetailModel>, Result3<ReferralDetailModel?>> {
    override fun apply(optional: Optional<out ReferralDetailModel>): Result3<ReferralDetailModel?> =
        optional.takeIf { it.hasValue() }
            ?.let {
                // hasValue() was checked above; an empty optional falls through to a failure
                // result instead.
                Result3.success(it.value as ReferralDetailModel)
            }
            ?: ResultFactory.failure("Optional value is null")
}

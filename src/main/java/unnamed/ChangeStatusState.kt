/*
 * Models the chosen outcome of a referral status change, approved or declined, each carrying
 * whether to notify the client and an optional reason.
 */
package unnamed

import ru.syrivel.lk.referrals.details.view.args.ChangeStatusReasonBottomSheetArgument

sealed class ChangeStatusState(
    val notifyClient: Boolean,
    val reason: ChangeStatusReasonBottomSheetArgument.Reason?
) {
    /**
     * Approved and Declined take the same arguments, so callers tell them apart only by type.
     */
    class Approved(
        referralId: Long,
        patientId: Long,
        notifyClient: Boolean,
        reason: ChangeStatusReasonBottomSheetArgument.Reason?
    ) :
        ChangeStatusState(notifyClient, reason)

    class Declined(
        referralId: Long,
        patientId: Long,
        notifyClient: Boolean,
        reason: ChangeStatusReasonBottomSheetArgument.Reason?
    ) :
        ChangeStatusState(notifyClient, reason)
}

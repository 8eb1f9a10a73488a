package unnamed

import ru.syrivel.lk.appointments.make.time.view.adapter.delegates.DoctorFeedbackTrustUsCellDelegate
import ru.syrivel.lk.summary.attachment.list.view.adapter.delegates.SummaryAttachmentCardCellDelegate

/**
 * Each constructor registers a fixed delegate set. All three use ItemDiffCallback.
 */
class DelegatesAdapter : ItemsAdapter {
    constructor(eventTracker: SessionService) : super(ItemDiffCallback()) {
        with(delegateManager) {
            add(DoctorFeedbackCommentDelegate())
            // Only the trust-us delegate receives the event tracker.
            add(DoctorFeedbackTrustUsCellDelegate(eventTracker))
        }
    }

    /**
     * Every listener may be null and is passed on unchanged.
     */
    constructor(
        interactionListener: BinaryTransform?,
        summaryAttachmentListener: ((SummaryAttachmentCardCell) -> Unit)?,
        itemListener: ResultSupplier?
    ) : super(ItemDiffCallback()) {
        with(delegateManager) {
            add(SummaryAttachmentCardCellDelegate(summaryAttachmentListener, interactionListener))
            add(LoadingCell(true))
            add(SpacerDelegate())
            add(StaticCellDelegate())
            // The zero-data cell is always dark here.
            add(
                ZeroDataCell3(
                    isDarkMode = true,
                    itemListener = itemListener
                )
            )
        }
    }

    /**
     * The no-argument variant handles the header and vaccination cells.
     */
    constructor() : super(ItemDiffCallback()) {
        with(delegateManager) {
            add(SingleHeaderDelegate())
            add(VaccinationDescriptionDelegate())
            add(VaccinationGroupDelegate())
        }
    }
}

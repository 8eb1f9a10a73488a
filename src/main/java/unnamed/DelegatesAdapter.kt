/*
 * Each constructor registers a different set of delegates on delegatesManager, and all of them
 * diff with ItemDiffCallback, so the constructor chosen fixes which cell types the list can
 * render.
 */
package unnamed

import ru.syrivel.lk.appointments.make.time.view.adapter.delegates.DoctorFeedbackTrustUsCellDelegate
import ru.syrivel.lk.summary.attachment.list.view.adapter.delegates.SummaryAttachmentCardCellDelegate

class DelegatesAdapter : ItemsAdapter {
    /**
     * Only the trust-us delegate receives eventTracker; the comment delegate takes no arguments.
     */
    constructor(eventTracker: SessionService) : super(ItemDiffCallback()) {
        with(delegatesManager) {
            addDelegate(DoctorFeedbackCommentDelegate())
            addDelegate(DoctorFeedbackTrustUsCellDelegate(eventTracker))
        }
    }

    /**
     * Every listener is passed on unchanged.
     */
    constructor(
        interactionListener: (Long, String) -> Unit,
        summaryAttachmentListener: (SummaryAttachmentCardCell) -> Unit,
        itemListener: () -> Unit
    ) : super(ItemDiffCallback()) {
        // Both listeners go to the attachment card delegate, and itemListener is wired only to the
        // zero-data cell's button.
        with(delegatesManager) {
            addDelegate(SummaryAttachmentCardCellDelegate(summaryAttachmentListener, interactionListener))
            addDelegate(LoadingCell(true))
            addDelegate(SpacerDelegate())
            addDelegate(NoAttachmentsItem())
            addDelegate(
                ZeroDataCell3(
                    true,
                    onButtonClickListener = itemListener
                )
            )
        }
    }

    /**
     * The no-argument form registers one header delegate and two vaccination delegates, with no
     * listeners.
     */
    constructor() : super(ItemDiffCallback()) {
        with(delegatesManager) {
            addDelegate(SingleHeaderDelegate())
            addDelegate(VaccinationDescriptionDelegate())
            addDelegate(VaccinationGroupDelegate())
        }
    }
}

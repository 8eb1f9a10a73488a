/*
 * Rx consumer for the boolean outcome of a referral status change. It builds a change-status state
 * from the referral id, status id, final flag and reason captured at construction, and pushes it
 * into the view model's services subject: Approved on true and Declined on false. On success it
 * first sends a Deleted event through the view model's referral event bus producer.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import ru.syrivel.lk.referrals.details.view.args.ChangeStatusReasonBottomSheetArgument;

public final class StatusChangeResultConsumer implements Consumer {

    /**
     * The view model whose event bus and subject receive the outcome.
     */
    public final ReferralDetailViewModel viewModel;

    public final long referralId;

    public final long statusId;

    /**
     * Passed through unchanged into both the approved and the declined state.
     */
    public final boolean isFinal;

    public final ChangeStatusReasonBottomSheetArgument.Reason reason;


    public StatusChangeResultConsumer(ReferralDetailViewModel referralDetailViewModel, long referralId, long statusId, boolean isFinal, ChangeStatusReasonBottomSheetArgument.Reason reason) {
        viewModel = referralDetailViewModel;
        this.referralId = referralId;
        this.statusId = statusId;
        this.isFinal = isFinal;
        this.reason = reason;
    }

    @Override
    public final void accept(Object obj) {
        long referralId = this.referralId;
        long statusId = this.statusId;
        boolean isFinal = this.isFinal;
        ChangeStatusReasonBottomSheetArgument.Reason reason = this.reason;
        // The cast throws ClassCastException if the stream emits anything other than a Boolean.
        Boolean isSuccess = (Boolean) obj;
        ReferralDetailViewModel detailViewModel = viewModel;
        NullChecks.checkNotNullParameter("this$0", detailViewModel);
        // A null result fails here, before unboxing below could throw a bare NullPointerException.
        NullChecks.checkNotNullExpressionValue("isSuccess", isSuccess);

        StateHolder servicesSubject = detailViewModel.servicesSubject;
        if (isSuccess.booleanValue()) {
            // The Deleted event goes out before the Approved state is set, so bus listeners see it
            // first.
            DeletionState.Deleted referralIdLiveData = new DeletionState.Deleted();
            detailViewModel.referralEventBusProducer.onResult(referralIdLiveData);
            servicesSubject.setValue(new ChangeStatusState.Approved(referralId, statusId, isFinal, reason));
            return;
        }

        // Failure reuses the same captured values, so observers can tell which request was
        // declined.
        servicesSubject.setValue(new ChangeStatusState.Declined(referralId, statusId, isFinal, reason));
    }
}

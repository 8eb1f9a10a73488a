/*
 * Handles RxJava callbacks by kind. As a Function, kinds 1 and 2 adapt a Retrofit Response through
 * the payload. As a Consumer, each kind casts the payload to its owner and pushes the input, or a
 * state built from it, into a subject or view. The kind and payload are fixed at construction, so
 * each kind must be paired with the matching payload type.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import java.util.List;

import ru.syrivel.lk.appointments.details.model.AppointmentDetailViewModel;
import ru.syrivel.lk.payments.list.model.PaymentsListViewModel;
import ru.syrivel.lk.telemed.chat.view.custom.UploadingStateView;

// One class serves several lambdas; "kind" selects which one runs.
public final class SwitchedCallback2 implements Consumer, io.reactivex.functions.Function {
	/**
	 * Both apply and accept branch on this value. Kinds 1 and 2 expect an AbstractResponseHandler
	 * in apply, but a BannerPresenter or a LoyaltyProgramViewModel in accept, so an instance fits
	 * only one of the two methods.
	 */
	public final int kind;
	public final Object payload;

	public SwitchedCallback2(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}

	@Override
	public Object apply(Object input) {
        switch (this.kind) {
            case 1:
                return ((AbstractResponseHandler) this.payload).adaptResponse((retrofit2.Response) input);
            case 2:
                return ((AbstractResponseHandler) this.payload).adaptResponse((retrofit2.Response) input);
        }
        // Kinds 0, 3 and the default (ResultMapper, MappingInput, RecommendationsViewModel's EHR
        // changes) are left out; no app code builds another kind for apply.
        throw new IllegalArgumentException(String.valueOf(this.kind));
    }

	@Override
	public void accept(Object input) {
        switch (this.kind) {
            case 0: {
                AppointmentDetailViewModel model = (AppointmentDetailViewModel) this.payload;
                Throwable error = (Throwable) input;
                model.getClass();
                // The error is logged first, and then the model's error mapper turns it into the
                // message carried by the Error state.
                CoreUtils.logThrowable("Failed to get CheckIn cabinet", error);
                CheckInStatus.Error state = new CheckInStatus.Error(model.getErrorMapper().describe(error));
                model.checkInStatusSubject.setValue(state);
                return;
            }
            case 1: {
                BannerPresenter model = (BannerPresenter) this.payload;
                List list = (List) input;
                // The list is published unchanged, and an empty list is published as is.
                model.getBannersSubject().setValue(list);
                return;
            }
            case 2: {
                LoyaltyProgramViewModel model = (LoyaltyProgramViewModel) this.payload;
                Throwable error = (Throwable) input;
                NullChecks.checkNotNull("this$0", model);
                // The error is dropped, and every failure publishes the same single Failure
                // instance.
                OperationsListState.Failure state = OperationsListState.Failure.INSTANCE;
                model.getResultState().setValue(state);
                return;
            }
            case 3: {
                PaymentsListViewModel model = (PaymentsListViewModel) this.payload;
                SummaryItemKind state = (SummaryItemKind) input;
                // Any SummaryItemKind is published. Only one equal to Primary also triggers a
                // refresh.
                model.getLoyaltyProgramSubject().setValue(state);
                // The state is published before the reload, so observers see it before the
                // loader restarts. The lost "Completed" state is taken as Primary, the value a
                // finished load sets (PagedPresenter, RollBackPresenter2).
                if (NullChecks.areEqual(state, SummaryItemKind.Primary.INSTANCE)) {
                    model.getPaymentsInteractor().refresh();
                }
                return;
            }
            default: {
                // The Long is only unboxed, so its value is ignored and a null input throws
                // NullPointerException. Any emission hides the view.
                UploadingStateView view = (UploadingStateView) this.payload;
                ((Long) input).longValue();
                view.getClass();
                ViewUtils2.INSTANCE.setGone(view);
                return;
            }
        }
    }
}

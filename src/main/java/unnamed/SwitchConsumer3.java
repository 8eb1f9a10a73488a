/*
 * Routes one RxJava Consumer callback to one of several handlers, chosen by an integer fixed at
 * construction, so a single class can subscribe on behalf of unrelated screens. Each branch casts
 * the emitted value and the stored target to its own types, then logs, clears a field, or pushes a
 * new state into a subject or state holder owned by the target. Ids 3, 4, 5, 6, 7 and 10 have
 * their own branches, and every other id runs the survey progress branch. Both fields are final,
 * so an instance always runs the same branch.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import ru.syrivel.lk.data.auth.login.gateways.LoginGatewayImpl;
import ru.syrivel.lk.summary.attachment.upload.model.SummaryAttachmentUploadViewModel;
import ru.syrivel.lk.survey.model.BaseSurveyViewModel;

import timber.log.Timber;

/**
 * Shared consumer whose behaviour is selected by {@code lambdaId}; {@code target} is the object the handler acts on.
 */
public final class SwitchConsumer3 implements Consumer {
    public final int lambdaId;
    public final Object target;

    /**
     * Nothing is checked here, so a target of the wrong type only fails on the first accept call.
     */
    public SwitchConsumer3(int lambdaId, Object target) {
        this.lambdaId = lambdaId;
        this.target = target;
    }

    /**
     * The value and target are cast to the types that the lambdaId branch expects, so a mismatched
     * pair throws ClassCastException. Any id outside 0 to 10 falls through to the survey branch
     * (0, 1, 2, 8 and 9 moved out to classes beside their hosts).
     */
    @Override
    public final void accept(Object value) {
        int i = this.lambdaId;
        Object target = this.target;
        switch (i) {
            case 3:
                Throwable downloadError = (Throwable) value;
                BaseDownloadPresenter baseDownloadPresenter = (BaseDownloadPresenter) target;
                // Throws NullPointerException when the target is null, and the returned class is
                // discarded.
                baseDownloadPresenter.getClass();
                Timber.e(downloadError);
                // After logging, the selection state is put back to Idle.
                baseDownloadPresenter.stateSubject.onNext(FileSelectionState.Idle.INSTANCE);
                return;
            case 4:
                AuthTokens authTokens = (AuthTokens) value;
                LoginGatewayImpl loginGatewayImpl = (LoginGatewayImpl) target;
                loginGatewayImpl.getClass();
                // Tokens are stored only when hasTokens is true, and otherwise the emission is
                // ignored and storage keeps what it had.
                if (authTokens.hasTokens()) {
                    loginGatewayImpl.getUserAuthStorage().update(new AuthTokens2(authTokens.getAccessToken(), authTokens.getRefreshToken()));
                    return;
                }
                return;
            case 5:
                Throwable locationError = (Throwable) value;
                LocationFragment locationFragment = (LocationFragment) target;
                NullChecks.checkNotNullParameter("this$0", locationFragment);
                // The error is not logged here, and only the stored disposable reference is
                // dropped.
                locationFragment.locationDisposable = null;
                return;
            case 6:
                Throwable invoiceError = (Throwable) value;
                SberPayInvoiceViewModel sberPayInvoiceViewModel = (SberPayInvoiceViewModel) target;
                sberPayInvoiceViewModel.getClass();
                // The error is logged and reported before the state change, then the throwable
                // itself is carried by ErrorState.
                CoreUtils.logThrowable(null, invoiceError);
                CoreUtils.reportUnspecifiedError(invoiceError);
                sberPayInvoiceViewModel.getStateHolder().changeState(new PaymentState.ErrorState(invoiceError));
                return;
            case 7:
                Throwable growthError = (Throwable) value;
                PediatricsGrowthDetailViewModel pediatricsGrowthDetailViewModel = (PediatricsGrowthDetailViewModel) target;
                NullChecks.checkNotNullParameter("this$0", pediatricsGrowthDetailViewModel);
                NullChecks.checkParameterIsNotNull("it", growthError);
                // The navigator turns the throwable into the description that GrowthState.Error
                // carries on recordState.
                pediatricsGrowthDetailViewModel.recordState.onNext(new GrowthState.Error(pediatricsGrowthDetailViewModel.navigator.describe(growthError)));
                return;
            case 10:
                Boolean isUploading = (Boolean) value;
                SummaryAttachmentUploadViewModel summaryAttachmentUploadViewModel = (SummaryAttachmentUploadViewModel) target;
                NullChecks.checkNotNullParameter("this$0", summaryAttachmentUploadViewModel);
                summaryAttachmentUploadViewModel.isUploading().onNext(isUploading);
                return;
            default:
                ItemState itemState = (ItemState) value;
                BaseSurveyViewModel baseSurveyViewModel = (BaseSurveyViewModel) target;
                NullChecks.checkNotNullParameter("this$0", baseSurveyViewModel);
                // Only an ItemState.Item supplies an id and position, and for any other ItemState
                // both stay null, giving Progress(null, null). For example, an Item with id 42 at
                // position 3 emits Progress(42, 3).
                ItemState.Item idItem = itemState instanceof ItemState.Item ? (ItemState.Item) itemState : null;
                Long itemId = idItem != null ? idItem.getItemId() : null;
                ItemState.Item positionItem = itemState instanceof ItemState.Item ? (ItemState.Item) itemState : null;
                Integer position = positionItem != null ? positionItem.getPosition() : null;
                baseSurveyViewModel.getProgressSubject().onNext(new LoadState2.Progress(itemId, position));
                // Runs after the progress emission, so subscribers receive Progress before the
                // reset happens.
                baseSurveyViewModel.onReset();
                return;
        }
    }
}

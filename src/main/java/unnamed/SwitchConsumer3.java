package unnamed;

import io.reactivex.disposables.Disposable;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Consumer;
import android.view.View;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.mixed.ObservableSwitchMapSingle;
import io.reactivex.internal.operators.observable.ObservableRetryPredicate;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;

import renrerel.kotlin.rx.RxExtensionsKt;

import kotlin.text.StringsKt;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.data.auth.login.gateways.LoginGatewayImpl;
import ru.syrivel.lk.pincode.common.view.widget.PinCodePanelView;
import ru.syrivel.lk.summary.attachment.upload.model.SummaryAttachmentUploadViewModel;
import ru.syrivel.lk.survey.model.BaseSurveyViewModel;

import timber.log.Timber;

/**
 * Shared consumer whose behaviour is selected by {@code lambdaId}; {@code target} is the object the handler acts on.
 */
public final class SwitchConsumer3 implements Consumer {
    public final int lambdaId;
    public final Object target;

    public SwitchConsumer3(int lambdaId, Object target) {
        this.lambdaId = lambdaId;
        this.target = target;
    }

    /**
     * The value and target are cast to the types that the lambdaId branch expects, so a mismatched
     * pair throws ClassCastException. Any id outside 0 to 10 falls through to the survey branch.
     */
    @Override
    public final void accept(Object value) {
        int i = this.lambdaId;
        Object target = this.target;
        switch (i) {
            case 0:
                Throwable failure = (Throwable) value;
                NullChecks.checkNotNullParameter("$singleEventLiveDataDelegate", (ResponseHandlerImpl) target);
                ((AbstractResponseHandler) target).postResult(Boolean.FALSE);
                return;
            case 1:
                Throwable error = (Throwable) value;
                CredentialsFormViewModel credentialsFormViewModel = (CredentialsFormViewModel) target;
                credentialsFormViewModel.getClass();
                NullChecks.checkNotNullParameter("error", error);
                RequestState.ConfirmError confirmError = new RequestState.ConfirmError(credentialsFormViewModel.useCase.getErrorMessage(error));
                credentialsFormViewModel.stateHolder.onNext(confirmError);
                return;
            case 2:
                EhrPageData ehrPageData = (EhrPageData) value;
                EhrListPresenter ehrListPresenter = (EhrListPresenter) target;
                NullChecks.checkNotNullParameter("this$0", ehrListPresenter);
                NullChecks.checkParameterIsNotNull("initialPageData", ehrPageData);
                ehrListPresenter.handleEhrIdResult(ehrPageData);
                // The previous card and refresh subscriptions are disposed before new ones start,
                // so repeated page data never leaves two streams feeding the presenter.
                LambdaObserver previousCardsObserver = ehrListPresenter.cardsObserver;
                if (previousCardsObserver != null) {
                    RxExtensionsKt.disposeIfActive(previousCardsObserver);
                }
                RxObservable cardsObservable = new ObservableRetryPredicate(new LifecycleObservable(new ObservableSwitchMapSingle(new ObservableOnErrorReturn(new AvailabilityObservable(new TimerObservable(ehrListPresenter.ehrSource.get(), 1L)), new ErrorHandlerFunction(1, ehrListPresenter)), new ActionDispatcher(5, ehrListPresenter)), new DispatchingCallback(3, ehrListPresenter), RetryFunctions.DEFAULT_POLICY), new ErrorLoggingPredicate()).subscribeOn(ehrListPresenter.schedulers.getReferralSource());
                LambdaObserver cardsObserver = new LambdaObserver(new PresenterConsumer(5, ehrListPresenter), new RxCallbackAdapter(0));
                cardsObservable.subscribe(cardsObserver);
                // Registering with the presenter ties the subscription to its lifetime, and
                // keeping it in the field lets the next call dispose it.
                ehrListPresenter.addDisposable(cardsObserver);
                ehrListPresenter.cardsObserver = cardsObserver;
                LambdaObserver previousRefreshObserver = ehrListPresenter.refreshObserver;
                if (previousRefreshObserver != null) {
                    RxExtensionsKt.disposeIfActive(previousRefreshObserver);
                }
                ObservableSubscribeOn refreshSource = ehrListPresenter.ehrLoader.source.get().subscribeOn(ehrListPresenter.schedulers.getReferralSource());
                Disposable refreshDisposable = new ObservableRetryPredicate(refreshSource, new StringBuilderHelper()).subscribe(new SwitchConsumer2(5, ehrListPresenter));
                ehrListPresenter.addDisposable(refreshDisposable);
                ehrListPresenter.refreshObserver = (LambdaObserver) refreshDisposable;
                // This runs after both streams are rebuilt, so the current request's results reach
                // the new subscribers.
                ehrListPresenter.subscribeRefresh(ehrListPresenter.ehrListState.getCurrentRequest());
                return;
            case 3:
                Throwable downloadError = (Throwable) value;
                BaseDownloadPresenter baseDownloadPresenter = (BaseDownloadPresenter) target;
                baseDownloadPresenter.getClass();
                Timber.e(downloadError);
                // After logging, the state returns to Idle so a failed download does not leave the
                // selection stuck.
                baseDownloadPresenter.stateSubject.onNext(FileSelectionState.Idle.INSTANCE);
                return;
            case 4:
                AuthTokens authTokens = (AuthTokens) value;
                LoginGatewayImpl loginGatewayImpl = (LoginGatewayImpl) target;
                loginGatewayImpl.getClass();
                // Storage is left untouched when no tokens came back.
                if (authTokens.hasTokens()) {
                    loginGatewayImpl.getUserAuthStorage().store(new StoredTokens(authTokens.getAccessToken(), authTokens.getRefreshToken()));
                    return;
                }
                return;
            case 5:
                Throwable locationError = (Throwable) value;
                LocationFragment locationFragment = (LocationFragment) target;
                int requestCode = LocationFragment.REQUEST_CODE;
                NullChecks.checkNotNullParameter("this$0", locationFragment);
                // The error has already ended the subscription, so only the stale reference is
                // cleared.
                locationFragment.locationDisposable = null;
                return;
            case 6:
                Throwable invoiceError = (Throwable) value;
                SberPayInvoiceViewModel sberPayInvoiceViewModel = (SberPayInvoiceViewModel) target;
                sberPayInvoiceViewModel.getClass();
                // The error is logged and reported before the view receives the error state.
                CoreUtils.logThrowable(null, invoiceError);
                CoreUtils.reportUnspecifiedError(invoiceError);
                sberPayInvoiceViewModel.getStateHolder().changeState(new PaymentState.ErrorState(invoiceError));
                return;
            case 7:
                Throwable growthError = (Throwable) value;
                PediatricsGrowthDetailViewModel pediatricsGrowthDetailViewModel = (PediatricsGrowthDetailViewModel) target;
                NullChecks.checkNotNullParameter("this$0", pediatricsGrowthDetailViewModel);
                NullChecks.checkParameterIsNotNull("it", growthError);
                pediatricsGrowthDetailViewModel.recordState.onNext(new GrowthState.Error(pediatricsGrowthDetailViewModel.navigator.getErrorMessage(growthError)));
                return;
            case 8:
                CharSequence charSequence = (CharSequence) value;
                PinCodePanelView pinCodePanelView = (PinCodePanelView) target;
                int defaultFlag = PinCodePanelView.DEFAULT_FLAG;
                pinCodePanelView.getClass();
                int lastIndex = StringsKt.getLastIndex(charSequence);
                int index = 0;
                // Activates every dot up to the last entered character
                for (Object dotView : pinCodePanelView.getDotViews()) {
                    int nextIndex = index + 1;
                    // The index only goes negative if the counter wraps past Integer.MAX_VALUE.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ((View) dotView).setActivated(index <= lastIndex);
                    index = nextIndex;
                }
                return;
            case 9:
                Boolean isMessageValid = (Boolean) value;
                DoctorCommentViewModel doctorCommentViewModel = (DoctorCommentViewModel) target;
                KProperty<Object>[] delegatedProperties = DoctorCommentViewModel.$$delegatedProperties;
                NullChecks.checkNotNullParameter("this$0", doctorCommentViewModel);
                NullChecks.checkParameterIsNotNull("isMessageValid", isMessageValid);
                String errorText = "";
                // An error is shown only for an invalid, non-empty comment. An empty comment or a
                // valid one posts an empty string.
                if (!isMessageValid.booleanValue() && doctorCommentViewModel.comment.value().length() != 0) {
                    // A comment shorter than maxLength gets the length message with maxLength
                    // filled in. Any other length gets the over-length message.
                    errorText = doctorCommentViewModel.comment.value().length() < doctorCommentViewModel.maxLength ? doctorCommentViewModel.resources.getFormattedString(R.string.feedback_error_message_length, Integer.valueOf(doctorCommentViewModel.maxLength)) : doctorCommentViewModel.resources.getString(R.string.feedback_error_message_over_length);
                }
                doctorCommentViewModel.commentState.onNext(errorText);
                // The validity flag is forwarded unchanged.
                doctorCommentViewModel.isLoading.onNext(isMessageValid);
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
                // Any state that is not an Item gives null for both id and position, so
                // Progress(null, null) is published.
                ItemState.Item idItem = itemState instanceof ItemState.Item ? (ItemState.Item) itemState : null;
                Long itemId = idItem != null ? idItem.getItemId() : null;
                ItemState.Item positionItem = itemState instanceof ItemState.Item ? (ItemState.Item) itemState : null;
                Integer position = positionItem != null ? positionItem.getPosition() : null;
                baseSurveyViewModel.progressSubject.onNext(new SurveyLoadState.Progress(itemId, position));
                // The reset runs only after the new progress has been published.
                baseSurveyViewModel.onReset();
                return;
        }
    }
}

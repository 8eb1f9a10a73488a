/*
 * Routes a value emitted by a reactive stream into one of several screen models or presenters,
 * picked by a fixed index. The constructor stores the index and a target object. Each accept call
 * casts the target and the value to the types that index expects and either posts a new state,
 * sends an event or reports an error. A target or value of the wrong type throws
 * ClassCastException, and any index without its own case falls to the upload handler.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.sentry.SentryLevel;

import java.util.List;

import kotlin.Pair;

import ru.syrivel.lk.auth.password.recovery.sms.model.PasswordRecoverySmsCodeViewModel;
import ru.syrivel.lk.home.model.HomeViewModel;
import ru.syrivel.lk.summary.attachment.upload.model.SummaryAttachmentUploadViewModel;

import timber.log.Timber;

public final class SwitchConsumer implements Consumer {
    /**
     * Fixed at construction; selects the switch branch for every value this consumer receives.
     */
    public final int index;
    /**
     * Its runtime type must match the class that the branch for index casts it to.
     */
    public final Object target;

    public SwitchConsumer(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        int index = this.index;
        Object target = this.target;
        // each index selects one of the merged callbacks (indexes 1 and 4, for CredentialsFormViewModel
        // and another version of BaseDownloadPresenter, are left out)
        switch(index) {
            case 0:
                PasswordRecoverySmsCodeViewModel smsCodeViewModel = (PasswordRecoverySmsCodeViewModel)target;
                EhrState state = (EhrState)value;
                StateHolder<UiState7> profileSource = smsCodeViewModel.getProfileSource();
                // An error message is both sent to Sentry at ERROR level and posted as an error UI
                // state; any other state is wrapped as a login success.
                if (state instanceof EhrState.ErrorState) {
                    EhrState.ErrorState error = (EhrState.ErrorState)state;
                    io.sentry.Sentry.captureMessage(error.getErrorMessage(), SentryLevel.ERROR);
                    profileSource.postResult(new UiState7.ErrorMessage(error.getErrorMessage()));
                } else {
                    UiState7.LoginSuccess success = new UiState7.LoginSuccess(state);
                    profileSource.postResult(success);
                }
                break;
            case 2:
                CellListViewModel cellListViewModel = (CellListViewModel)target;
                // The emitted value is ignored, and each emission posts a fresh Submitted event.
                EventBusHolder delegate = cellListViewModel.getMedicalResultEventDelegate();
                SurveyEvent.Submitted submitted = new SurveyEvent.Submitted();
                delegate.getEventProducer().onResult(submitted);
                break;
            case 3:
                Throwable throwable = (Throwable)value;
                RecommendationsPresenter recommendationsPresenter = (RecommendationsPresenter)target;
                // The throwable is logged through Timber before the view state sees it, so it is
                // recorded even if the view does nothing with it.
                Timber.e(throwable);
                BaseDelegatingPresenter viewState = recommendationsPresenter.getViewState();
                viewState.onError(throwable);
                break;
            case 5:
                ((ValueWrapper2)target).set((List)value);
                break;
            case 6:
                EmailChangeResult emailChangeResult = (EmailChangeResult)value;
                ChangeEmailViewModel changeEmailViewModel = (ChangeEmailViewModel)target;
                ValueWrapper2 stateSubject = changeEmailViewModel.getStateSubject();
                // ChangeEmail yields an EmailChanged state with the new email, KeepEmail yields an
                // Error state carrying its email, and any other result leaves the subject as it
                // was.
                if (emailChangeResult instanceof EmailChangeResult.ChangeEmail) {
                    stateSubject.setValue(new ChangeEmailState.EmailChanged(((EmailChangeResult.ChangeEmail)emailChangeResult).email));
                } else if (emailChangeResult instanceof EmailChangeResult.KeepEmail) {
                    String email = ((EmailChangeResult.KeepEmail)emailChangeResult).email;
                    stateSubject.setValue(new ChangeEmailState.Error(email));
                }
                break;
            case 7:
                HomeViewModel homeViewModel = (HomeViewModel)target;
                Pair pair = (Pair)value;
                // Unboxing throws NullPointerException if the pair's first element is null.
                boolean flag = ((Boolean)pair.getFirst()).booleanValue();
                FeatureToggles featureToggles = (FeatureToggles)pair.getSecond();
                StateHolder<OnboardingEvent> loadState = homeViewModel.getOnboardingEvent();
                // The dynamic onboarding shows when the onboarding was completed (flag) or the
                // first-login onboarding is off; otherwise the first-login onboarding shows.
                if (flag) {
                    loadState.setValue(OnboardingEvent.ShowDynamicOnboarding.INSTANCE);
                } else if (!featureToggles.getFirstLoginOnboarding()) {
                    loadState.setValue(OnboardingEvent.ShowDynamicOnboarding.INSTANCE);
                } else {
                    loadState.setValue(OnboardingEvent.ShowOnboarding.INSTANCE);
                }
                break;
            case 8:
                PediatricsGrowthDetailViewModel growthDetailViewModel = (PediatricsGrowthDetailViewModel)target;
                // The emitted value is ignored; each emission resets the record state to the Empty
                // singleton.
                GrowthState.Empty growthEmpty = GrowthState.Empty.INSTANCE;
                growthDetailViewModel.recordState.set(growthEmpty);
                break;
            case 9:
                PinCodeViewModel pinCodeViewModel = (PinCodeViewModel)target;
                // The emitted value is ignored; each emission sets the UI state to the Loading
                // singleton.
                FingerprintState.Loading loading = FingerprintState.Loading.INSTANCE;
                pinCodeViewModel.getUiState().set(loading);
                break;
            // Any index without its own case lands here, so the target must be an upload view
            // model and the value a Result3.
            default:
                ((SummaryAttachmentUploadViewModel)target).onUploadResult((Result3)value);
        }

    }
}

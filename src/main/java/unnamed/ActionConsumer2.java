/*
 * Routes values from RxJava streams to view models and presenters through a single Consumer whose
 * type field picks the action. Each branch casts target to the class that branch expects and the
 * emitted value to its payload type, such as a title, a throwable, a list, a state or a pair. It
 * then pushes a derived state, message or event into a subject or field on that target. A type and
 * target that do not match fail with a ClassCastException on the first accept call.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import io.reactivex.internal.observers.LambdaObserver;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import renrerel.kotlin.rx.RxExtensionsKt;
import ru.avapeter.selfservice.R;
import ru.syrivel.lk.apprating.common.AppRatingViewModelDelegate;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import ru.syrivel.lk.domain.onboarding.dynamic.model.OnboardingDynamicScreen;
import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestResult;
import ru.syrivel.lk.payments.list.model.PaymentsListViewModel;

import timber.log.Timber;

public final class ActionConsumer2 implements io.reactivex.functions.Consumer {

  // selects which action accept() performs on the target
  public final int type;
  /**
   * Must be an instance of the class that the branch for type casts it to; it is read on every
   * call, never replaced.
   */
  public final Object target;

  public ActionConsumer2(int type, Object target) {
     this.type = type;
     this.target = target;
  }

  @Override
  public final void accept(Object value) {
     // Type 10 and the default branch (14, DecisionViewModel) moved out:
     // PaymentsInvoiceDetailResetConsumer,
     // DecisionErrorConsumer. Any other type does nothing.
     switch(this.type) {
     case 0:
        MainEhrViewModel ehrModel = (MainEhrViewModel)this.target;
        String title = (String)value;
        NullChecks.checkNotNullParameter("this$0", ehrModel);
        ehrModel.getTitle().onNext(title);
        return;
     case 1:
        ChoosePatientTypeViewModel patientTypeModel = (ChoosePatientTypeViewModel)this.target;
        ChoosePatientTypeViewModel.ViewStateData data = (ChoosePatientTypeViewModel.ViewStateData)value;
        patientTypeModel.getClass();
        ChoosePatientViewState viewState = data.viewState;
        // With the banner on, one banner cell carrying the service phone is appended after the
        // existing cells; for example, three cells become four with the banner last.
        if(data.isCovidBannerEnabled) {
           String servicePhone = patientTypeModel.servicePhone;
           // servicePhone has to be assigned before this emission arrives, otherwise accept throws
           // instead of emitting a state.
           if(servicePhone == null) {
              NullChecks.throwUninitializedPropertyAccessException("servicePhone");
              throw null;
           }

           List phoneCells = NavigationListsKt.singletonListOf(new CovidBannerCell(servicePhone));

           viewState = ChoosePatientViewState.withCells(viewState, CollectionsKt.plus(viewState.getCells(), phoneCells));
        }

        // The state is emitted before the authorization check, so the view updates whether or not
        // the user is authorized.
        patientTypeModel.viewStateSource.onNext(viewState);
        boolean isAuthorized = AppointmentHelpers.booleanOrFalse(viewState.isUserAuthorized());
        AppointmentSourceProvider sourceProvider = patientTypeModel.getAppointmentSourceProvider();
        if(isAuthorized) {
           patientTypeModel.getOnboardingDynamicDelegate().handleScreen(OnboardingDynamicScreen.ONLINE_BOOKING);
           // navigator keeps the previous patient load; disposing it first stops an older load
           // from still delivering patients after a newer one starts.
           Disposable previousLoad = patientTypeModel.navigator;
           if(previousLoad != null) {
              RxExtensionsKt.disposeIfActive(previousLoad);
           }

           // The work runs on the referral scheduler, and results are delivered on the appointment
           // scheduler.
           Observable patients = patientTypeModel.getPatientRepository().getRepository().getEhrState().subscribeOn(sourceProvider.getReferralSource()).observeOn(sourceProvider.getAppointmentSource());
           DispatchingConsumer3 onPatients = new DispatchingConsumer3(2, patientTypeModel);
           ErrorConsumer onError = new ErrorConsumer(0);
           LambdaObserver observer = new LambdaObserver(onPatients, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());

           patients.subscribe(observer);
           patientTypeModel.navigator = patientTypeModel.untilCleared(observer);
        }

        if(AppointmentHelpers.booleanOrFalse(data.displayFirstAttemptWarning)) {
           ReceiptsSingleFactory toggles = patientTypeModel.getFeatureToggleProvider();
           // Fired for its side effect only: the result is not consumed here and there is no error
           // handler.
           toggles.getIncreaseAttemptsUseCase().getRepository().getScheduledAppointments().subscribeOn(sourceProvider.getReferralSource()).subscribe();
           AnalyticsEvent event = AnalyticsEventsFactory.INSTANCE.getCreateAppointmentWarning();
           SessionService tracker = patientTypeModel.getAnalyticsTracker();
           tracker.setListener(event);
           return;
        }

        return;
     case 2:
        RecommendationsPresenter presenter = (RecommendationsPresenter)this.target;
        Throwable recommendationError = (Throwable)value;
        presenter.getClass();
        NullChecks.checkNotNullParameter("t", recommendationError);
        // The throwable is wrapped together with the presenter itself and shown as an error.
        presenter.showError(new ErrorMessage(recommendationError, presenter));
        return;
     case 3:
        AppRatingViewModelDelegate ratingDelegate = (AppRatingViewModelDelegate)this.target;
        Disposable ratingDisposable = (Disposable)value;
        NullChecks.checkNotNullParameter("this$0", ratingDelegate);
        SurveyState.Loading loading = SurveyState.Loading.INSTANCE;
        // The Disposable payload is not read; receiving it is only the cue to publish the Loading
        // state.
        ratingDelegate.getEventSubject().onNext(loading);
        return;
     case 4:
        RegistrationStep3ViewModel registrationModel = (RegistrationStep3ViewModel)this.target;
        Throwable registrationError = (Throwable)value;
        registrationModel.getClass();
        CoreUtils.logThrowable("Registration request failure", registrationError);
        // The logged throwable is not shown to the user; a fixed string resource becomes the error
        // event instead.
        String errorText = registrationModel.getResourcesManager().getString(R.string.error_while_sending_request);
        MessageContent.Text message = new MessageContent.Text(errorText);
        registrationModel.getErrorEvent().setValue(message);
        return;
     case 5:
        ErrorViewModel errorModel = (ErrorViewModel)this.target;
        GeneralRecommendationTestResult testResult = (GeneralRecommendationTestResult)value;
        errorModel.resultState.set(testResult);
        return;
     case 6:
        CuprumBannersViewModel bannersModel = (CuprumBannersViewModel)this.target;
        List banners = (List)value;
        NullChecks.checkNotNullParameter("this$0", bannersModel);
        NullChecks.checkParameterIsNotNull("banners", banners);
        List bannerCells;
        // An empty input gives an empty cell list with no description cell, so nothing is shown;
        // two banners give three cells, the mapped two followed by the description cell.
        if(banners.isEmpty()) {
           bannerCells = EmptyList.INSTANCE;
        } else {
           CuprumBannerMapper useCase = bannersModel.getCuprumBannersCellsBuilder();
           useCase.getClass();
           bannerCells = CollectionsKt.plus(CuprumBannerMapper.mapBanners(banners), CuprumBannersDescriptionCell.INSTANCE);
        }

        BannersState.Content content = new BannersState.Content(bannerCells);
        bannersModel.getBannersSubject().setValue(content);
        return;
     case 7:
        ContactsPresenter contactsPresenter = (ContactsPresenter)this.target;
        ContactsState contactsState = (ContactsState)value;
        NullChecks.checkNotNullParameter("this$0", contactsPresenter);
        // A null state is not forwarded, but pendingContacts is cleared in either case.
        if(contactsState != null) {
           contactsPresenter.subject.onNext(contactsState);
        }

        contactsPresenter.pendingContacts = null;
        return;
     case 8:
        EhrNameEditor nameEditor = (EhrNameEditor)this.target;
        Disposable editorDisposable = (Disposable)value;
        NullChecks.checkNotNullParameter("this$0", nameEditor);
        EditEhrEvent.Dismiss dismissed = EditEhrEvent.Dismiss.INSTANCE;
        nameEditor.getState().onNext(dismissed);
        return;
     case 9:
        ConsultationsViewModel consultationsModel = (ConsultationsViewModel)this.target;
        Throwable consultationsError = (Throwable)value;
        consultationsModel.getClass();
        Timber.e(consultationsError);
        // The whole schedule list is replaced by a single zero-data cell built from the error.
        List zeroDataList = NavigationListsKt.singletonListOf(consultationsModel.getZeroDataFactory().fromError(consultationsError));
        consultationsModel.getSchedulesHolder().onNext(zeroDataList);
        return;
     case 11:
        PaymentsListViewModel paymentsModel = (PaymentsListViewModel)this.target;
        Throwable paymentsError = (Throwable)value;
        NullChecks.checkNotNullParameter("this$0", paymentsModel);
        NullChecks.checkParameterIsNotNull("it", paymentsError);
        // The throwable is turned into display text, which the refresh subject carries as a
        // failure state.
        String paymentsMessage = paymentsModel.getErrorMessageFactory().describe(paymentsError);
        ViewState6.Failure failure = new ViewState6.Failure(paymentsMessage);
        paymentsModel.getRefreshSubject().onNext(failure);
        return;
     case 12:
        PediatricsGrowthDetailViewModel growthModel = (PediatricsGrowthDetailViewModel)this.target;
        Throwable growthError = (Throwable)value;
        NullChecks.checkNotNullParameter("this$0", growthModel);
        NullChecks.checkParameterIsNotNull("it", growthError);
        // The navigator field is the object that turns the error into text for the record's error
        // state.
        String growthMessage = growthModel.navigator.describe(growthError);
        GrowthState.Error recordError = new GrowthState.Error(growthMessage);
        growthModel.recordState.onNext(recordError);

        return;
     case 13:
        PinCodeViewModel pinModel = (PinCodeViewModel)this.target;
        Pair pinPair = (Pair)value;
        NullChecks.checkNotNullParameter("this$0", pinModel);
        PinCodeState pinState = (PinCodeState)pinPair.component1();
        // The pair carries the current PIN state first and whether a PIN is expected second.
        Boolean isPinExpected = (Boolean)pinPair.component2();
        if(isPinExpected.booleanValue()) {
           // When a PIN is expected, only an encoded state is accepted; any other state makes
           // accept throw IllegalArgumentException.
           if(!(pinState instanceof PinCodeState.EncodedPinCodeState)) {
              String failureText = "PIN-code is not set but expected".toString();
              throw new IllegalArgumentException(failureText);
           }

           // The stored encoded PIN is handed to setWrongPin. When no PIN is expected, the value
           // is ignored.
           pinModel.setWrongPin(((PinCodeState.EncodedPinCodeState)pinState).getEncodedPinCode());


           return;
        }

        return;
     }
  }
}

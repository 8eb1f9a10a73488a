package unnamed;

import io.reactivex.functions.Consumer;


import java.util.List;


import kotlin.Triple;

import ru.syrivel.lk.appointments.make.appointmentType.choose.model.ChooseAppointmentTypeViewModel;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import ru.syrivel.lk.pincode.lockscreen.model.LockScreenLogoutState;

import timber.log.Timber;

/**
 * Each kind expects one fixed target type and payload type, so a kind paired with the wrong target
 * fails with ClassCastException inside accept.
 */
public final class ActionConsumer4 implements Consumer {

    public final int kind;

    public final Object target;

    public ActionConsumer4(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0 to 9 have their own case except 3 and 5 (moved to EhrListPresenterDisposeConsumer
        // and BannerShownConsumer; kind 10 to VaccinationVisibilityConsumer), and every other value falls to default, which casts
        // target to VaccinationPresenter.
        switch (this.kind) {
            case 0:
                ChooseAppointmentTypeViewModel this_ = (ChooseAppointmentTypeViewModel) this.target;
                Triple triple = (Triple) obj;
                List list = (List) triple.getFirst();
                List list2 = (List) triple.getSecond();
                FeatureToggles featureTogglesResult = (FeatureToggles) triple.getThird();
                this_.setLoaded(featureTogglesResult.getAppointmentTypeSelectionModal());
                List buildCells = this_.getBuilder().buildResultCells(list, list2, featureTogglesResult);
                this_.getDoctorsState().post(buildCells);
                // The banner event is logged only when list2 has at least one item, and its title
                // is taken from that list.
                if (!list2.isEmpty()) {
                    String title = ((ConfigurableBannerModel) kotlin.collections.CollectionsKt.first(list2)).getTitle();
                    AnalyticsEvent bannerEvent = AnalyticsEventsFactory.INSTANCE.configBannerView(title, this_.getBannersFromSource());
                    // setListener is the tracker's log call.
                    this_.getAnalytics().setListener(bannerEvent);
                    return;
                }
                return;
            case 1:
                ((ValueWrapper2) this.target).setValue((List) obj);
                return;
            case 2:
                RegistrationTextViewModel this_2 = (RegistrationTextViewModel) this.target;
                String text = ((RegistrationTexts.Texts) obj).text;
                this_2.textSubject.onNext(text);
                return;
            case 4:
                TempPasswordChangeRepository this_4 = (TempPasswordChangeRepository) this.target;
                Outcome2 outcome = (Outcome2) obj;
                if (outcome instanceof Outcome2.Failure) {
                    Counter failureCounter = this_4.failureCounter;
                    // Only a Failure outcome bumps the counter and publishes an error, so any
                    // other outcome is ignored.
                    failureCounter.setValue(failureCounter.getValue() + 1);
                    Outcome2.Failure failure = (Outcome2.Failure) outcome;
                    String failureTitle = failure.title;
                    String failureMessage = failure.message;
                    ErrorMessage errorMessage = new ErrorMessage(failureTitle, failureMessage);
                    this_4.errorEvents.publish(errorMessage);
                }
                return;
            case 6:
                DepartmentInfoViewModel this_6 = (DepartmentInfoViewModel) this.target;
                List singleton;
                Timber.e((Throwable) obj);
                // The error becomes a single list entry, so subscribers get a list rather than a
                // terminated stream.
                singleton = AppointmentMappers.singletonList(this_6.zeroData.map((Throwable) obj));
                this_6.departmentsSubject.onNext(singleton);
                return;
            case 7:
                PediatricsGrowthDetailViewModel this_7 = (PediatricsGrowthDetailViewModel) this.target;
                this_7.recordState.onNext(new GrowthState.Error(this_7.navigator.getErrorMessage((Throwable) obj)));
                return;
            case 8:
                ((PinCodePresenter) this.target).applySettings((ViewSettings) obj);
                return;
            case 9:
                PinCodeViewModel this_9 = (PinCodeViewModel) this.target;
                // The payload is not read, so any emission moves the logout state to PROGRESS.
                this_9.logoutState.onNext(LockScreenLogoutState.PROGRESS);
                return;
            default:
                VaccinationPresenter this_8 = (VaccinationPresenter) this.target;
                // The state is replaced by a list holding only the loading cell.
                List singleton2 = java.util.Collections.singletonList(LoadingCell2.INSTANCE);
                this_8.stateSubject.onNext(singleton2);
                return;
        }
    }
}

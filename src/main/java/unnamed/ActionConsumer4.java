package unnamed;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Triple;

import ru.syrivel.lk.appointments.make.appointmentType.choose.model.ChooseAppointmentTypeViewModel;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import ru.syrivel.lk.pincode.lockscreen.model.LockScreenLogoutState;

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
        // Only kinds 0, 1, 7, 9 and the default (VaccinationPresenter) have a body here; the other kinds are
        // left out: they were written for hosts that stay out of the build or for other versions of
        // the build's classes (registration texts, EhrListPresenter, the temporary password change,
        // the banner repository, departments, PIN settings, the vaccination banner).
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
            case 7:
                PediatricsGrowthDetailViewModel this_7 = (PediatricsGrowthDetailViewModel) this.target;
                this_7.recordState.onNext(new GrowthState.Error(this_7.navigator.describe((Throwable) obj)));
                return;
            case 9:
                PinCodeViewModel this_9 = (PinCodeViewModel) this.target;
                // The payload is not read, so any emission moves the logout state to PROGRESS.
                this_9.getLogoutState().onNext(LockScreenLogoutState.PROGRESS);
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

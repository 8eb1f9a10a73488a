package ru.syrivel.lk.appointments.make.appointmentType.choose.model;

import io.reactivex.functions.Consumer;
import java.util.List;
import kotlin.Triple;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import unnamed.AnalyticsEvent;
import unnamed.ConfigurableBannerModel;
import unnamed.FeatureToggles;

/** Shows the loaded doctors, banners and feature toggles of a ChooseAppointmentTypeViewModel and logs the banner view (moved out of ActionConsumer4, case 0). */
public final class AppointmentTypesLoadedConsumer implements Consumer {

    public final Object target;

    public AppointmentTypesLoadedConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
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
    }
}

package unnamed;

import io.reactivex.functions.Consumer;
import java.util.Map;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;

/** Logs whether the seasonal vaccination banner has items once the vaccination state is Loaded (moved out of ActionConsumer4, case 10; its target type AnalyticsPair is missing). */
public final class VaccinationVisibilityConsumer implements Consumer {

    public final Object target;

    public VaccinationVisibilityConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        AnalyticsPair analyticsPair = (AnalyticsPair) this.target;
        VaccinationState state = (VaccinationState) obj;
        if (state instanceof VaccinationState.Loaded) {
            // Non-Loaded states log nothing, and isVisible is "true" only when at least
            // one item loaded.
            boolean visible = !((VaccinationState.Loaded) state).items.isEmpty();
            VaccinationAnalytics vaccinationAnalytics = analyticsPair.analytics;
            AnalyticsEvent defaultEvent2 = AnalyticsEventsFactory.defaultEvent;
            Map map = MapUtils.mapOf("isVisible", String.valueOf(visible));
            AnalyticsEvent visibilityEvent = new AnalyticsEvent("Seasonal_vaccination_banner_visibility",
                    map);
            vaccinationAnalytics.tracker.logEvent(visibilityEvent);
        }
        return;
    }
}

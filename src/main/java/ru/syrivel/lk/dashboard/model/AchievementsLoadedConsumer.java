package ru.syrivel.lk.dashboard.model;

import io.reactivex.functions.Consumer;
import java.util.List;
import ru.syrivel.lk.ab.ABTestingProvider;
import ru.syrivel.lk.common.analytics.ga.GoogleAnalyticsEvent;
import unnamed.AnalyticsEvent;
import unnamed.AppointmentAnalyticsEvents;
import unnamed.NullChecks;

/** Sends the achievements analytics and sets the achievements state of a DashboardViewModel (moved out of ActionDispatcher4, case 5). */
public final class AchievementsLoadedConsumer implements Consumer {

    public final Object target;

    public AchievementsLoadedConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object item) {
        DashboardViewModel dashboardViewModel = (DashboardViewModel) this.target;
        List achievements = (List) item;
        NullChecks.checkNotNullParameter("this$0", dashboardViewModel);
        NullChecks.checkNotNullParameter("achievements", achievements);
        // An empty list sends no events and leaves the state unchanged.
        if (!achievements.isEmpty()) {
            GoogleAnalyticsEvent googleAnalyticsEvent = AppointmentAnalyticsEvents.INSTANCE.getCanShowAchievementsEvent();
            dashboardViewModel.scheduler.trackEvent(googleAnalyticsEvent);
            dashboardViewModel.surveyUseCase.track(new AnalyticsEvent("Can_show_achievements", null));
            // Analytics are sent for any non-empty list, but the state is updated only
            // when this A/B flag is on.
            if (dashboardViewModel.self.getProvider().isEnabled(ABTestingProvider.BooleanParams.ACHIEVEMENTS_KEY)) {
                dashboardViewModel.achievementsState.setValue(achievements);
                return;
            }
            return;
        }
        return;
    }
}

package ru.syrivel.lk.appointments.make.schedule.model;

import io.reactivex.functions.Consumer;
import java.util.Locale;
import java.util.Map;

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;
import unnamed.AnalyticsEvent;
import unnamed.AnalyticsParams;
import unnamed.NullChecks;
import unnamed.PagedContentData;

/**
 * Case 0 of ConsumerDispatcher.accept, moved here because ScheduleViewModel stays out of the build (it waits on
 * other merged classes).
 */
public final class ScheduleAvailabilityConsumer implements Consumer {
  public final  Object target;

  public ScheduleAvailabilityConsumer(Object target) {
    this.target = target;
  }

  @Override
  public final void accept(Object arg) {
    Object target = this.target;
    ScheduleViewModel viewModel;

      // 0: ScheduleViewModel - tracks availability of the advanced search result
        viewModel = (ScheduleViewModel) target;
        PagedContentData contentData = (PagedContentData) arg;

        NullChecks.checkNotNullParameter("this$0", viewModel);

        // Availability is true when the result page holds at least one cell, so the tracked value
        // is "True" or "False".
        boolean isEmpty = contentData.getCells().isEmpty();
        AnalyticsEvent event = AnalyticsEventsFactory.INSTANCE.getLockScreen();
        String eventValue = String.valueOf(!isEmpty);

        // capitalizes the first letter ("true" -> "True")
        if (eventValue.length() > 0) {
          StringBuilder sb = new StringBuilder();
          char firstChar = eventValue.charAt(0);
          String formattedFirst;
          if (Character.isLowerCase(firstChar)) {
            formattedFirst = kotlin.text.CharsKt.titlecase(firstChar, Locale.getDefault());
          } else {
            formattedFirst = String.valueOf(firstChar);
          }
          eventValue = sb.append(formattedFirst).append(eventValue.substring(1)).toString();
        }

        // Only the formatted availability goes into the params; the lockScreen event read above is
        // not sent.
        Map params = AnalyticsParams.of("Availability", eventValue);
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(
                "Create Appointment Select Date And Time Step Advanced Search", params);
        viewModel.getSessionService().setListener(analyticsEvent);
  }
}

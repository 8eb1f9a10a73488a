/*
 * Routes a growth event into the detail view model's record state. Typed text becomes an error
 * state, and a selected record becomes an info state that also sets the measure date; any other
 * event leaves the view model unchanged.
 */
package unnamed;

import java.util.Calendar;

/**
 * Accept 5 of ActionDispatcher, moved here because it is written against another version of PediatricsGrowthDetailViewModel (GrowthEvent members, updateMeasureDate).
 */
public final class GrowthEventConsumer implements io.reactivex.functions.Consumer {
    public final Object target;

    public GrowthEventConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
                PediatricsGrowthDetailViewModel this$06 = (PediatricsGrowthDetailViewModel) this.target;
                GrowthEvent event = (GrowthEvent) obj;
                NullChecks.checkNotNullParameter("this$0", this$06);
                if (event instanceof GrowthEvent.Typed) {
                    this$06.recordState.accept(new GrowthState.Error(((GrowthEvent.Typed) event).text));
                } else if (event instanceof GrowthEvent.Selected) {
                    GrowthRecord growthRecord = ((GrowthEvent.Selected) event).item;
                    this$06.recordState.accept(new GrowthState.Info(growthRecord));
                    // The record id's value is used as epoch milliseconds, so the calendar built
                    // from it is the date that updateMeasureDate receives and that is kept as
                    // selectedDate.
                    long j2 = growthRecord.id.value;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(j2);
                    this$06.updateMeasureDate(calendar);
                    this$06.selectedDate = calendar;
                }
                return;
    }
}

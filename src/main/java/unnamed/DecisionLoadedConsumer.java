/*
 * Turns a loaded survey decision into the state-control screen's cells, publishes them to the view
 * model's items, stores the clinician's name and sends a "health_check_open" analytics event
 * carrying the whole days since the decision's date. The constructor captures the
 * DecisionViewModel, and each accept call receives the SurveyDecision and does all of this in one
 * pass.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import renrerel.kotlin.datetime.model.DateModel;
import renrerel.kotlin.datetime.model.DateTimeModel;
import ru.avapeter.selfservice.R;
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;

/** Builds the decision screen cells of a DecisionViewModel and tracks its opening (moved out of ActionConsumer, default case). */
public final class DecisionLoadedConsumer implements Consumer {

    /**
     * The DecisionViewModel, kept as Object and cast on each accept call, so a value of another
     * type fails there with a ClassCastException.
     */
    public final Object captured;

    public DecisionLoadedConsumer(Object obj) {
        this.captured = obj;
    }

    @Override
    public final void accept(Object obj) {
                        DecisionViewModel decisionViewModel = (DecisionViewModel) this.captured;
                        SurveyDecision surveyDecision = (SurveyDecision) obj;
                        // This one object supplies both the string source for the header title and
                        // subtitle and the formatter for the date subheader.
                        FormattedDateHolder formattedDateHolder = decisionViewModel.getErrorHandler();
                        ArrayList arrayList = new ArrayList();
                        // The decision carries no doctor speciality: the doctor cell shows none.
                        // Cell order is the on-screen order: header, doctor, spacer, formatted date, then
                        // the yes and no buttons.
                        arrayList.add(new HeaderWithSubheaderCell(formattedDateHolder.getDateSource().getString(R.string.state_control_condition_title), formattedDateHolder.getDateSource().getString(R.string.state_control_condition_subtitle)));
                        arrayList.add(new DoctorInfoCell(surveyDecision.getClinicianName(), "", surveyDecision.getClinicianId()));
                        arrayList.add(new SpaceDividerCell());
                        arrayList.add(new SubheaderCell(formattedDateHolder.getFormatter().formatDayMonthFullYear(
        surveyDecision.getFullDate()), 4));
                        arrayList.add(new StateConditionYesButtonCell());
                        arrayList.add(new StateConditionNoButtonItem());
                        // The whole list is emitted in one onNext, so observers never see a partly
                        // built set of cells.
                        decisionViewModel.getItems().onNext(arrayList);
                        decisionViewModel.setDoctorName(surveyDecision.getClinicianName());
                        new DateModel(System.currentTimeMillis());
                        long diseaseMillis = surveyDecision.getFullDate().getTimeMillis();
                        new DateTimeModel(diseaseMillis);
                        // The day count below uses this reading of the clock together with the
                        // decision's own millis.
                        long currentTimeMillis = System.currentTimeMillis();
                        new DateModel(currentTimeMillis);
                        // whole days passed since the disease date
                        long daysAfterDisease = (currentTimeMillis - diseaseMillis) / 1000 / 60 / 60 / 24;
                        // The integer division truncates toward zero: a difference of 90,000,000
                        // ms gives 1 day, and a decision dated in the future gives 0 or a negative
                        // count.
                        AnalyticsEventsFactory factoryEvent = AnalyticsEventsFactory.INSTANCE;

                        // The day count goes into the event as a string parameter.
                        AnalyticsEvent analyticsEvent = new AnalyticsEvent("health_check_open", AnalyticsParams.of("days_after_disease", String.valueOf(daysAfterDisease)));
                        decisionViewModel.getTracker().setListener(analyticsEvent);
                        return;
    }
}

package ru.syrivel.lk.summary.common.model;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory;

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsParams;
import unnamed.FeatureToggles;
import unnamed.Countable;
import unnamed.NullChecks;
import unnamed.EventTracker;
import unnamed.ScreenState8;
import unnamed.SurveyDetails;

/**
 * Maps the summary and the feature toggles to the cells state, sending the results-screen events
 * (moved out of ClinicLambdaFunction, where it was the default case).
 */
public final class SummaryCellsStateFunction implements Function {
    public final Object captured;

    public SummaryCellsStateFunction(Object captured) {
        this.captured = captured;
    }

    @Override
    public final Object apply(Object input) {
        Object captured = this.captured;
        SummaryViewModel summary = (SummaryViewModel) captured;
        Pair pair = (Pair) input;
        NullChecks.checkNotNullParameter("this$0", summary);
        NullChecks.checkNotNullParameter("<name for destructuring parameter 0>",
                pair);
        SurveyDetails state = (SurveyDetails) pair.getFirst();
        FeatureToggles toggles = (FeatureToggles) pair.getSecond();
        ScreenState8 cellsState;
        if (state instanceof SurveyDetails.Empty) {
            cellsState = ScreenState8.EmptyState.INSTANCE;
        } else {
            // Any SurveyDetails subtype other than Empty or Content throws instead of
            // producing a state.
            if (!(state instanceof SurveyDetails.Content)) {
                throw new NoWhenBranchMatchedException();
            }
            AnalyticsEvent lockScreenEvent = AnalyticsEventsFactory.INSTANCE.getLockScreen();
            SurveyDetails.Content details = (SurveyDetails.Content) state;
            String value = String.valueOf(!details.getAttachments().isEmpty());
            // Capitalises the first character of the value
            if ((value.length() > 0 ? 1 : 0) != 0) {
                StringBuilder builder = new StringBuilder();
                char charAt = value.charAt(0);
                String firstChar;
                if (Character.isLowerCase(charAt)) {
                    Locale locale = Locale.getDefault();
                    NullChecks.checkNotNullExpressionValue("getDefault()", locale);
                    firstChar = kotlin.text.CharsKt.titlecase(charAt, locale);
                } else {
                    firstChar = String.valueOf(charAt);
                }
                StringBuilder builder1 = builder.append((Object) firstChar);
                String rest = value.substring(1);
                NullChecks.checkNotNullExpressionValue("this as java.lang.String).substring(startIndex)",
                        rest);
                value = builder1.append(rest).toString();
            }
            // Both events are sent through the event tracker before the cells are
            // built. An Empty state sends neither event.
            Map params = AnalyticsParams.of("has_uploaded_results", value);
            AnalyticsEvent event = new AnalyticsEvent("Main Results Screen",
                    params);
            EventTracker sessionService = summary.getEventTracker();
            sessionService.track(event);
            // The quantity is the attachment count as a decimal string; an empty
            // attachment list gives "0".
            Map params1 = AnalyticsParams.of("quantity",
                    String.valueOf(details.getAttachments().size()));
            sessionService.track(new AnalyticsEvent("result_upload_quantity",
                    params1));
            List<Countable> cells = summary.getSummaryCellsBuilder().build(details,
                    toggles);
            // The summary is one page.
            cellsState = new ScreenState8.Content(1, (List) cells);
        }
        return cellsState;
    }
}

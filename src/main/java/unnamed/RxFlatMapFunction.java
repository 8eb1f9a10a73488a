/*
 * Implements one RxJava Function whose mode is chosen by the index given at construction, with
 * source as the receiver for every mode. Index 0 unpacks a Pair and asks a TimeChooseViewModel to
 * build cells. Each other index casts the input to a retrofit2.Response and passes it to
 * adaptResponse on the receiver, cast to the type bound to that case.
 */
package unnamed;

import kotlin.Pair;

import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel;

public final class RxFlatMapFunction implements io.reactivex.functions.Function {
    public final int index;
    /**
     * Its runtime type must match what the index's case casts to; a mismatch throws
     * ClassCastException on the first apply.
     */
    public final Object source;

    public RxFlatMapFunction(int i, Object obj) {
        this.index = i;
        this.source = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.index;
        Object receiver = this.source;
        switch (i) {
            case 0:
                TimeChooseViewModel timeChooseViewModel = (TimeChooseViewModel) receiver;
                Pair pair = (Pair) obj;
                NullChecks.checkNotNullParameter("this$0", timeChooseViewModel);
                // The Pair is checked first, then each component under its own label.
                NullChecks.checkNotNullParameter("<name for destructuring parameter 0>", pair);
                // The first component feeds buildCells as the schedule, the second as the doctor
                // description.
                OptionalValue optional = (OptionalValue) pair.getFirst();
                SectionModel timeSettingsException = (SectionModel) pair.getSecond();
                NullChecks.checkParameterIsNotNull("schedule", optional);
                NullChecks.checkParameterIsNotNull("doctorDescription", timeSettingsException);
                return timeChooseViewModel.buildCells(optional, timeSettingsException);
            case 1:
                // Cases 1 to 8 differ only in the receiver cast; each returns whatever that
                // receiver's adaptResponse gives for the response.
                return ((AppointmentMapper3) receiver).adaptResponse((retrofit2.Response) obj);
            case 2:
                return ((ErrorMessageConverter) receiver).adaptResponse((retrofit2.Response) obj);
            case 3:
                return ((TelemedInstructionsConverter) receiver).adaptResponse((retrofit2.Response) obj);
            case 5:
                // Case 5 shares its receiver type with case 8 and behaves the same.
                return ((AbstractResponseHandler) receiver).adaptResponse((retrofit2.Response) obj);
            case 7:
                return ((AppointmentTypeMapper) receiver).adaptResponse((retrofit2.Response) obj);
            // Cases 4 (ApiEndpointRepository), 6 (ErrorResponseMapper) and the old default (RecommendationsViewModel)
            // are left out: they were written for other versions of those classes or for ones that stay out; any
            // other index lands on case 8.
            default:
            // Because default sits directly above case 8, it runs case 8's body.
            case 8:
                return ((AbstractResponseHandler) receiver).adaptResponse((retrofit2.Response) obj);
        }
    }
}

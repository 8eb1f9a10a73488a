/*
 * Maps one diagnosis state to an observable of recommendation data. A Loaded state sends its
 * consultation id and mapped diagnoses to the counters repository service and maps the reply
 * twice. Any other state yields a single empty list.
 */
package ru.syrivel.lk.recommendations.screen.model;

import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleMap;
import java.util.ArrayList;
import kotlin.collections.EmptyList;
import ru.syrivel.lk.recommendations.screen.model.RecommendationsViewModel;
import unnamed.*;

/**
 * Case 10 of DispatchFunction2, moved here because RecommendationsViewModel is not in the tree yet.
 */
public final class RecommendationsSubscribeFunction implements io.reactivex.functions.Function {
    public final Object target;

    public RecommendationsSubscribeFunction(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        Object cg = this.target;
                RecommendationsViewModel viewModel = (RecommendationsViewModel) cg;
                DiagnosisState sh = (DiagnosisState) obj;

                NullChecks.checkNotNullParameter("this$0", viewModel);
                NullChecks.checkNotNullParameter("state", (Object) sh);
                if (sh instanceof DiagnosisState.Loaded) {
                    DiagnosisState.Loaded loaded = (DiagnosisState.Loaded) sh;
                    // The diagnoses are mapped once, and that same list is both sent to the
                    // service and captured by the first result mapper.
                    ArrayList diagnoses = SharedHelpers.mapDiagnosisList(loaded.getDiagnosisList());
                    SingleCreate single = viewModel.countersRepository.service
                            .subscribeRecommendations(loaded.getConsultationId(), diagnoses);
                    SingleMap mapped = new SingleMap<>(single, new DispatchingCallback(5, diagnoses));
                    // The reply is mapped in order, first with the mapped diagnoses and then with
                    // the original state, and becomes an Observable so switchMap can use it.
                    return new SingleMap<>(mapped, new ConsumerAdapter(8, sh)).toObservable();
                }
                // Non-loaded states emit one empty list at once, so the downstream combiner still
                // receives an item for this source.
                return io.reactivex.Observable.just(EmptyList.INSTANCE);
    }
}

/*
 * Handles a diagnosis list emitted into an RxJava pipeline. It maps the list, starts a background
 * recommendations load built from delayMillis and a flag string, and then publishes a Loaded state
 * that holds the raw list. The load is a Single flattened into a Completable by
 * RecommendationMapper and subscribed on the source's scheduler. Its result is never awaited here.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import java.util.ArrayList;
import java.util.List;

public final class DiagnosisListConsumer implements Consumer {
    public final PotentialDiagnosisSource source;
    /**
     * Used twice: as the load request argument and in the published Loaded state.
     */
    public final long delayMillis;

    public DiagnosisListConsumer(PotentialDiagnosisSource source, long delayMillis) {
        this.source = source;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void accept(Object obj) {
        List diagnosisList = (List) obj;
        PotentialDiagnosisSource source = this.source;
        NullChecks.checkNotNullParameter("this$0", source);
        NullChecks.checkParameterIsNotNull("diagnosisList", diagnosisList);
        // The mapped list goes only to the mapper; the published state keeps the unmapped
        // original.
        ArrayList mapped = SharedHelpers.mapDiagnosisList(diagnosisList);
        RecommendationRepository store = source.getErrorHandler();
        List diagnoses = AppointmentHelpers.toList("EMPTY_SERVER_RECOMMENDATIONS_FLAG");
        SingleCreate create = store.api.loadVaccinationsList(this.delayMillis, diagnoses);
        RecommendationMapper transformer = new RecommendationMapper(store, this.delayMillis, mapped);
        Completable flatCompletable = new SingleFlatMapCompletable(create, transformer);
        Completable ioCompletable = flatCompletable.subscribeOn(source.getScheduler().getReferralSource());
        // onErrorComplete turns any load failure into completion, so the bare subscribe() has no
        // error to deliver.
        ioCompletable.onErrorComplete().subscribe();
        DiagnosisState.Loaded event = new DiagnosisState.Loaded(this.delayMillis, diagnosisList);
        source.getDataSource().setState(event);
    }
}

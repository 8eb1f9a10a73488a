package unnamed;

import io.reactivex.Completable;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import java.util.ArrayList;
import java.util.List;

public final class DiagnosisListConsumer implements ResultConsumer {
    public final PotentialDiagnosisSource source;
    public final long delayMillis;

    public DiagnosisListConsumer(PotentialDiagnosisSource source, long delayMillis) {
        this.source = source;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void accept(Object obj) {
        // Throws ClassCastException if obj is not a List.
        List diagnosisList = (List) obj;
        PotentialDiagnosisSource source = this.source;
        NullChecks.checkNotNullParameter("this$0", source);
        NullChecks.checkParameterIsNotNull("diagnosisList", diagnosisList);
        ArrayList mapped = SharedHelpers.mapDiagnosisList(diagnosisList);
        SettingsStore store = source.errorHandler;
        // The request sends only this flag list; the mapped diagnoses go to the mapper instead.
        List diagnoses = AppointmentHelpers.toList("EMPTY_SERVER_RECOMMENDATIONS_FLAG");
        SingleCreate create = store.api.fetchRecommendations(this.delayMillis, diagnoses);
        RecommendationMapper transformer = new RecommendationMapper(store, this.delayMillis, mapped);
        Completable flatCompletable = new SingleFlatMapCompletable<>(create, transformer);
        Completable ioCompletable = flatCompletable.subscribeOn(source.scheduler.getScheduler());
        // The fetch runs fire-and-forget, so the event below is published without waiting for it
        // to finish.
        new ArchivedChatHandler(ioCompletable).subscribe();
        DiagnosisEvent.RecommendationsEvent event = new DiagnosisEvent.RecommendationsEvent(this.delayMillis, diagnosisList);
        source.dataSource.publish(event);
    }
}

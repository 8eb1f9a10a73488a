/*
 * Acts as a mapping function whose branch is fixed by the kind given at construction. Kind 0 turns
 * a selected EhrId into the dashboard's current appointments for a date. Any other kind builds a
 * recommendations result for an EHR. It does this by zipping a recommendations request with the
 * latest matching state from the presenter's error mapper.
 */
package unnamed;

import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.ArrayList;

import ru.syrivel.lk.data.recommendations.repository.LocalRecommendation;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

public final class EhrRecommendationMapper implements Function2 {
  /**
   * Chooses the branch in apply: 0 reads owner and extra as repository and date, anything else as
   * presenter and EHR.
   */
  public final int kind;
  public final Object owner;
  public final Object extra;

  public EhrRecommendationMapper(int kind, Object owner, Object extra) {
    this.kind = kind;
    this.owner = owner;
    this.extra = extra;
  }

  @Override
  public final Object apply(Object obj) {
    switch (kind) {
      case 0: {
        DashboardRepositoryImpl this$0 = (DashboardRepositoryImpl) owner;
        String date = (String) extra;
        EhrId selectedEhrId = (EhrId) obj;
        NullChecks.checkNotNullParameter("this$0",
            this$0);
        NullChecks.checkNotNullParameter("$date",
            date);
        NullChecks.checkParameterIsNotNull("selectedEhrId",
            selectedEhrId);
        // Passes the id's raw value, not the EhrId wrapper, together with the captured date.
        return this$0.loadCurrentAppointments(selectedEhrId.value,
            date);

      }
      default: {
        EhrSelectionPresenter this$0 = (EhrSelectionPresenter) owner;
        EhrModel ehr = (EhrModel) extra;
        EhrSelectionItem item = (EhrSelectionItem) obj;
        NullChecks.checkNotNullParameter("this$0",
            this$0);
        NullChecks.checkNotNullParameter("$ehr",
            ehr);
        NullChecks.checkNotNullParameter("it",
            item);
        long ehrId = ehr.getEhrId_9oMRRPU();
        // Every LocalRecommendation constant is sent by its toString name in declaration order,
        // and the list is sized to the constant count, e.g. four constants give four names.
        LocalRecommendation[] recommendations = LocalRecommendation.values();
        ArrayList<String> names = new ArrayList<>(recommendations.length);
        for (LocalRecommendation recommendation : recommendations) {
          names.add(recommendation.toString());
        }
        PushListResult result = new PushListResult<>(
            this$0.ehrRepository.getRecommendations(ehrId,
                names
            ),
            new ResultFallbackFunction(3),
            null
        );
        // Only states matching this EHR's id pass the filter before EhrListMapper2 maps them.
        StateSource states = this$0.errorMapper
            .observeStates();
        SingleFlatMap latest = new SingleFlatMap<>(
            new ResultStream<>(
                new FilteredSource<>(
                    states,
                    new StateIdPredicate(ehrId)
                )
            ),
            new EhrListMapper2(
                this$0, ehrId
            )
        );
        PushListResult error = new PushListResult<>(
            latest,
            new ScheduleMapFunction(0),
            null
        );
        return new io.reactivex.internal.operators.single.SingleMap<>(
            Result3.zip(
                result,
                error,
                AnxietyTestDataModule.COMBINER
            ),
            new SingleMapFunction(4)
        ).hD6dDu8oil2N();
      }
    }
  }
}

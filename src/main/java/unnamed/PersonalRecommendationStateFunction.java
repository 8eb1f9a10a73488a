/*
 * Maps a selected EhrModel to an observable loading state for its personal recommendation. The
 * captured apiAdapter is used as an ActivityService. When the patient's age is inside the AgeBands
 * range, the stored personal recommendation for the EHR id comes from the service's
 * recommendationRepository and is mapped by a RecommendationStateMapper. Any other age gives a
 * single LoadingState.Empty.
 */
package unnamed;

import ru.syrivel.lk.data.recommendations.repository.LocalRecommendation;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

/**
 * Default case of ChoosePatientStepFunction.apply, moved here: ActivityService, AgeBands, LoadingState and
 * RecommendationStateMapper are missing. RecommendationsStreamFunction constructs it.
 */
public final class PersonalRecommendationStateFunction implements io.reactivex.functions.Function {
  public final Object apiAdapter;

  public PersonalRecommendationStateFunction(Object obj) {
    this.apiAdapter = obj;
  }

  @Override
  public final Object apply(Object input) {
    boolean result = true;
        ActivityService service = (ActivityService) this.apiAdapter;
        EhrModel selectedEhr = (EhrModel) input;
        NullChecks.checkNotNull("this$0", service);
        NullChecks.checkNotNull("selectedEhr", selectedEhr);
        int yearsOld = selectedEhr.getYearsOld();
        // Both bounds are inclusive: an age equal to LOWER.first or to UPPER.last still loads, and
        // only ages strictly outside the range get the Empty state.
        int minAge = AgeBands.LOWER.first;
        RxObservable stateObservable;
        // The personal recommendation is only loaded for ages inside the configured range
        if (yearsOld > AgeBands.UPPER.last || minAge > yearsOld ? false : result) {
          long ehrId = selectedEhr.getEhrId_9oMRRPU();
          String recommendationType = LocalRecommendation.PERSONAL_RECOMMENDATION.toString();
          io.reactivex.internal.operators.single.SingleMap recommendation = service.recommendationRepository.loadLocalRecommendation(ehrId,
              recommendationType);
          RecommendationStateMapper stateMapper = new RecommendationStateMapper(2);
          // The Single becomes an Observable so both branches share one return type.
          stateObservable = new io.reactivex.internal.operators.single.SingleMap<>(recommendation, stateMapper).toObservable();
        } else {
          stateObservable = RxObservable.just(LoadingState.Empty.INSTANCE);
        }
        return stateObservable;
  }
}

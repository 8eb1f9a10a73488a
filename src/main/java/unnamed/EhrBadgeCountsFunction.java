/*
 * Turns one EHR into a stream of badge data for it. The tests and recommendations element counts
 * for the EHR's id are each queried with the COUNT subtype, mapped, then flat-mapped with the EHR
 * and its sources object. combineLatest joins both results with the selector's flag stream, so
 * every new value from any of the three re-emits the newest trio, which CombinedBadgeFunction maps
 * before AvailabilityObservable wraps it.
 */
package unnamed;

import io.reactivex.internal.operators.observable.ObservableFlatMapMaybe;
import ru.syrivel.lk.data.tests.repository.TestSubType;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

/**
 * Case 7 of DispatchingFunction.apply, moved here: EhrBadgeSources, NewBadgeRepository and the mappers
 * it builds are missing or excluded; nothing constructs it.
 */
public final class EhrBadgeCountsFunction implements io.reactivex.functions.Function {
    public final Object f$0;

    public EhrBadgeCountsFunction(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final Object apply(Object obj) {
                // The held object is cast to EhrBadgeSources and the input to EhrModel; a wrong
                // type throws ClassCastException, and the null checks then reject nulls before any
                // query starts.
                EhrBadgeSources this$06 = (EhrBadgeSources) this.f$0;
                EhrModel ehr = (EhrModel) obj;
                NullChecks.checkParameterNotNull("this$0", this$06);
                NullChecks.checkParameterNotNull("ehr", ehr);
                long ehrId = ehr.getEhrId_9oMRRPU();
                NewBadgeRepository badgeRepository = this$06.computeScheduler;
                // Calling getClass() on the repository throws NullPointerException when it is
                // null, before any query is built; the same holds for the later getClass() calls.
                badgeRepository.getClass();
                // Both badge queries below reuse this COUNT subtype string.
                TestSubType subType = TestSubType.COUNT;
                String countSubType = subType.toString();
                // Tests and recommendations are fetched with the same EHR id and subtype; only the
                // category name, repository and mappers differ.
                ObservableFlatMapMaybe tests = badgeRepository.repository.getElementsObservable(ehrId, "TESTS", countSubType);
                TestsMappingFunction testsMapper = new TestsMappingFunction(0);
                tests.getClass();
                RxObservable map = new MappedObservable<>(tests, testsMapper)
                        .flatMap(new TestCountsFunction(this$06, ehr));
                NullChecks.checkExpressionNotNull("testBadgeRepository\n    \u2026ter(ehr).toObservable() }", map);
                long ehrId2 = ehr.getEhrId_9oMRRPU();
                RecommendationsRepository ehrRepository = this$06.ehrRepository;
                ehrRepository.getClass();
                String countSubType2 = subType.toString();
                ObservableFlatMapMaybe recommendations = ehrRepository.repository.getElementsObservable(ehrId2,
                        "RECOMMENDATIONS", countSubType2);
                RecommendationsMappingFunction recommendationsMapper = new RecommendationsMappingFunction(1);
                recommendations.getClass();
                RxObservable map2 = new MappedObservable<>(recommendations, recommendationsMapper)
                        .flatMap(new EhrRecommendationMapper(1, this$06, ehr));
                NullChecks.checkExpressionNotNull("recommendationsRepositor\u2026d.value).toObservable() }", map2);
                RxObservable<Boolean> flagStream = this$06.ehrSelector.source.getFlagStream();
                NullChecks.checkSourceNotNull("source3", flagStream);
                // The combined stream emits nothing until tests, recommendations and the flag
                // stream have each emitted at least once.
                RxObservable combineLatest = RxObservable.combineLatest(map, map2, flagStream, ListFactory.NOOP_MAPPER);
                CombinedBadgeFunction badgeFunction = new CombinedBadgeFunction(1);
                combineLatest.getClass();
                MappedObservable mapped = new MappedObservable<>(combineLatest, badgeFunction);
                return new AvailabilityObservable<>(mapped);
    }
}

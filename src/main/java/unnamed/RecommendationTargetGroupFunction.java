/*
 * Maps an optional selected EHR to a Single holding the general recommendation result for the
 * patient's target group. With no EHR, or when RecommendationTargetGroupResolver finds no target
 * group for it, it emits NoActionResult at once. Otherwise it loads the EHR's general
 * recommendations through the router's resources. It maps them with an IndexedMapFunction built
 * around the resolved group.
 */
package unnamed;

import java.util.Objects;
import ru.syrivel.lk.appointments.make.services.common.view.adapter.delegates.IndexedMapFunction;
import ru.syrivel.lk.data.recommendations.repository.LocalRecommendation;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

/**
 * Case 13 of SwitchFunction2.apply, moved here because it is another version of ConfidentialRequestRouter (its RecommendationRepository has no loadRecommendations); nothing constructs SwitchFunction2(13, ..).
 */
public final class RecommendationTargetGroupFunction implements io.reactivex.functions.Function {
    public final Object payload;

    public RecommendationTargetGroupFunction(Object payload) {
        this.payload = payload;
    }

    @Override
    public final Object apply(Object object) {
                ConfidentialRequestRouter router = (ConfidentialRequestRouter) this.payload;
                io.reactivex.Single result;
                Optional v = (Optional) object;
                NullChecks.checkNotNullParameter("this$0", router);
                NullChecks.checkNotNullParameter("optionalEhrModel", v);
                if (v.hasValue()) {
                    Object valueCheck = v.getValue();

                    NullChecks.checkNotNull(valueCheck);
                    EhrModel e = (EhrModel) valueCheck;
                    // Throws a NullPointerException before any resolving if the router's
                    // dataSource is null.
                    Objects.requireNonNull(router.dataSource);
                    GeneralRecommendationTargetGroup g = RecommendationTargetGroupResolver.
                            resolveTargetGroup(e);
                    // A null group means the patient falls in no general recommendation group, so
                    // nothing is loaded.
                    if (g == null) {
                        result = io.reactivex.Single.just(ActionResult.NoActionResult.INSTANCE);
                    } else {
                        long ehrId = e.getEhrId_9oMRRPU();
                        // The enum's string form is the recommendation type key passed to
                        // loadRecommendations.
                        String genRecommendation = LocalRecommendation.GENERAL_RECOMMENDATION.toString();
                        io.reactivex.internal.operators.single.SingleMap recommendations = router.resources.loadRecommendations(ehrId,
                                genRecommendation);
                        IndexedMapFunction resultMapper = new IndexedMapFunction(5, g);
                        result = new io.reactivex.internal.operators.single.SingleMap<>(
                                recommendations,
                                resultMapper
                        );
                    }
                } else {
                    // An empty optional (no selected EHR) gives the same NoActionResult as an
                    // unmatched group.
                    result = io.reactivex.Single.just(ActionResult.NoActionResult.INSTANCE);
                }
                return result;
    }
}

/*
 * Maps the feature toggles to a referrals state Single for the ScreenDependencies held in target.
 * When the referrals toggle is on, it flat-maps the repository's EHR data source and then maps the
 * result. When the toggle is off, it yields the empty referrals state at once.
 */
package unnamed;

import io.reactivex.internal.operators.single.SingleFlatMap;

/**
 * Case 5 of MappingDispatcher.apply, moved here: written against another version of FeatureToggles/ScreenDependencies (private fields); ErrorHandlerFunction is missing; nothing constructs it.
 */
public final class ReferralsStateFunction implements io.reactivex.functions.Function {
    public final Object target;

    public ReferralsStateFunction(Object t) { target = t; }

    @Override
    public final Object apply(Object arg) {
                ScreenDependencies self = (ScreenDependencies) target;
                FeatureToggles toggles = (FeatureToggles) arg;
                NullChecks.checkNotNullParameter("this$0", self);
                NullChecks.checkNotNullParameter("toggles", toggles);
                // With the toggle off, the repository is never asked, so no EHR data is loaded.
                return toggles.referrals
                        ? new io.reactivex.internal.operators.single.SingleMap<>(
                                new SingleFlatMap<>(self.repository.getEhrDataSource(), new ErrorHandlerFunction(9, self)),
                                new MultiFunction(4))
                        : io.reactivex.Single.just(ReferralsState.Empty.INSTANCE);
    }
}

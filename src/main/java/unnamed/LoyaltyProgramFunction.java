/*
 * Rx function that turns a feature-enabled flag into a Single of the loyalty program result for a
 * fixed id. When the flag is true, it requests the program from the loader's API service and maps
 * the response through a LoyaltyProgramResponseFunction built on the loader's result mapper. It
 * then flattens that with ResultFlatMapper and subscribes on the loader's scheduler. When the flag
 * is false, it emits the Disabled status without calling the API.
 */
package unnamed;

import io.reactivex.internal.operators.single.SingleFlatMap;

import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult;

public final class LoyaltyProgramFunction implements io.reactivex.functions.Function {
    public final long id;
    public final LoyaltyHistoryLoader loader;

    public LoyaltyProgramFunction(LoyaltyHistoryLoader loader, long id) {
        this.loader = loader;
        this.id = id;
    }

    @Override
    public final Object apply(Object o) {
        Boolean isFeatureEnabled = (Boolean) o;
        LoyaltyHistoryLoader loader = this.loader;
        NullChecks.checkNotNullParameter("this$0", loader);
        NullChecks.checkNotNullParameter("isFeatureEnabled", isFeatureEnabled);
        io.reactivex.Single single;
        if (isFeatureEnabled.booleanValue()) {
            io.reactivex.Single loyaltyProgram = loader.apiService.getLoyaltyProgram(this.id);
            LoyaltyProgramResponseFunction dispatchingFunction3 = new LoyaltyProgramResponseFunction(loader.resultMapper);
            // getClass() throws NullPointerException if the API returned null, before the Single
            // is wrapped in a SingleMap.
            loyaltyProgram.getClass();
            io.reactivex.internal.operators.single.SingleMap mappedSingle = new io.reactivex.internal.operators.single.SingleMap<>(loyaltyProgram,
                    dispatchingFunction3);
            ResultFlatMapper flatMapper = ResultFlatMapper.INSTANCE;
            single = new SingleFlatMap<>(mappedSingle, flatMapper).subscribeOn(loader.scheduler.getReferralSource());
        } else {
            single = io.reactivex.Single.just(LoyaltyProgramResult.Status.Disabled.INSTANCE);
        }
        return single;
    }
}

/*
 * Serves as one function object for two unrelated mappings chosen by kind. Kind 0 adapts a
 * Retrofit response through a doctor list mapper. Any other kind turns a loyalty-program flag into
 * a Single holding the program status.
 */
package unnamed;

import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult;
import ru.syrivel.lk.payments.list.model.PaymentsListViewModel;

public final class LoyaltyPaymentsMapper implements ApplyFunction {
    public final int kind;
    public final Object target;

    public LoyaltyPaymentsMapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kind 0 expects a DoctorListMapper target and a Response input; any other kind expects a
        // PaymentsListViewModel and a Boolean, so a mismatched pair throws ClassCastException.
        switch (i) {
            case 0:
                DoctorListMapper mapper = (DoctorListMapper) obj2;
                retrofit2.Response apiResponse = (retrofit2.Response) obj;
                return mapper.adaptResponse(apiResponse);
            default:
                PaymentsListViewModel viewModel = (PaymentsListViewModel) obj2;
                Boolean bool = (Boolean) obj;
                NullChecks.checkNotNull("this$0", viewModel);
                NullChecks.checkNotNull("isLoyaltyProgramEnabled", bool);
                // When enabled, it subscribes to the loyalty program stream, keeps only results
                // that pass the predicate and emits the first one; with a null default, a stream
                // that completes empty makes the Single fail.
                if (bool.booleanValue()) {
                    ApiHolder observeLoyaltyProgramUseCase = viewModel.getObserveLoyaltyProgramUseCase();
                    io.reactivex.Observable flow = observeLoyaltyProgramUseCase.getApi().observeLoyaltyProgram();
                    ResultPredicate predicate = new ResultPredicate(1);
                    flow.getClass();
                    return new io.reactivex.internal.operators.observable.ObservableElementAtSingle<>(
                            new io.reactivex.internal.operators.observable.ObservableFilter(flow, predicate), 0L, null);
                }
                // When disabled, the stream is never touched and the Single answers at once with
                // the Disabled status.
                return io.reactivex.Single.just(LoyaltyProgramResult.Status.Disabled.INSTANCE);
        }
    }
}

package unnamed;

/**
 * Case 5 of DispatchingFunction.apply, moved here: PaymentMapper and EmailChangeResponse are missing;
 * nothing constructs it.
 */
public final class PaymentConvertFunction implements io.reactivex.functions.Function {
    public final Object f$0;

    public PaymentConvertFunction(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final Object apply(Object obj) {
                return ((PaymentMapper) this.f$0).convert((EmailChangeResponse) obj);
    }
}

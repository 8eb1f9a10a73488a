package unnamed;

/**
 * Case 4 of DispatchingFunction.apply, moved here: EmailChangeResponse is missing; nothing constructs it.
 */
public final class AppointmentDiscountConvertFunction implements io.reactivex.functions.Function {
    public final Object f$0;

    public AppointmentDiscountConvertFunction(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final Object apply(Object obj) {
                return ((AppointmentDiscountMapper) this.f$0).convert((EmailChangeResponse) obj);
    }
}

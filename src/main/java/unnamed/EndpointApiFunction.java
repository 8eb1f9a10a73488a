package unnamed;

/**
 * Case 4 of RxFlatMapFunction.apply, moved here: written against another version of ApiEndpointRepository
 * (no createApi); nothing constructs it.
 */
public final class EndpointApiFunction implements io.reactivex.functions.Function {
    public final Object source;

    public EndpointApiFunction(Object obj) {
        this.source = obj;
    }

    @Override
    public final Object apply(Object obj) {
        Object receiver = this.source;
                return ((ApiEndpointRepository) receiver).createApi((String) obj);
    }
}

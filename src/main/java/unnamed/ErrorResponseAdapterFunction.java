package unnamed;

/**
 * Case 6 of RxFlatMapFunction.apply, moved here because ErrorResponseMapper stays out of the build
 * (ErrorApiResponse and ResponseResult are missing); nothing constructs it.
 */
public final class ErrorResponseAdapterFunction implements io.reactivex.functions.Function {
    public final Object source;

    public ErrorResponseAdapterFunction(Object obj) {
        this.source = obj;
    }

    @Override
    public final Object apply(Object obj) {
        Object receiver = this.source;
                return ((ErrorResponseMapper) receiver).adaptResponse((retrofit2.Response) obj);
    }
}

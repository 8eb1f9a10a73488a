package unnamed;

/**
 * Case 1 of MappingFunction2, moved here because FeedbackErrorMapper stays out of the build.
 */
public final class FeedbackErrorResponseFunction implements io.reactivex.functions.Function {
    public final Object target;

    public FeedbackErrorResponseFunction(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        return ((FeedbackErrorMapper) target).adaptResponse((retrofit2.Response) obj);
    }
}

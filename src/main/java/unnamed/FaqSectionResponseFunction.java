package unnamed;

/**
 * Case 6 of MappingFunction2, moved here because FaqSectionParser stays out of the build.
 */
public final class FaqSectionResponseFunction implements io.reactivex.functions.Function {
    public final Object target;

    public FaqSectionResponseFunction(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        return ((FaqSectionParser) target).adaptResponse((retrofit2.Response) obj);
    }
}

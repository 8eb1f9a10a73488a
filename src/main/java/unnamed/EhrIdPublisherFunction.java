package unnamed;

/**
 * Case 0 of DispatchingFunction2, moved here: EhrIdSubject is not in the tree yet.
 */
public final class EhrIdPublisherFunction implements io.reactivex.functions.Function {
    public final Object target;

    public EhrIdPublisherFunction(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
                ValueFunction valueFunction = (ValueFunction) this.target;
                EhrIdSubject ehrIdSubject = (EhrIdSubject) obj;
                NullChecks.checkNotNullParameter("$tmp0", valueFunction);
                return (Publisher2) valueFunction.invoke(ehrIdSubject);
    }
}

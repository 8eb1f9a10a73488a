package unnamed;

/**
 * Case 0 of SwitchFunction2.apply, moved here because EhrIdSubject and Publisher2 are missing; nothing
 * constructs SwitchFunction2(0, ..). EhrIdPublisherFunction holds the same body from DispatchingFunction2.
 */
public final class EhrIdSubjectFunction implements io.reactivex.functions.Function {
    public final Object payload;

    public EhrIdSubjectFunction(Object payload) {
        this.payload = payload;
    }

    @Override
    public final Object apply(Object object) {
                ValueFunction valueFunction = (ValueFunction) this.payload;
                EhrIdSubject ehrIdSubject = (EhrIdSubject) object;
                final String a = "$tmp0";
                NullChecks.checkNotNullParameter(a, valueFunction);
                return (Publisher2) valueFunction.invoke(ehrIdSubject);
    }
}

/*
 * Maps RxJava stream values according to the kind chosen at construction. Kind 0 replaces any
 * throwable with FeatureToggles.DEFAULT, kind 1 negates a Boolean, and any other kind takes the
 * first doctor schedule wrapped in OptionalValue.
 */
package unnamed;


public final class ResultMapper3 implements io.reactivex.functions.Function {

    public final int kind;

    public ResultMapper3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0: {
                Throwable it = (Throwable) obj;
                NullChecks.checkNotNullParameter("it", it);
                return FeatureToggles.DEFAULT;
            }
            case 1: {
                Boolean bool = (Boolean) obj;
                NullChecks.checkNotNullParameter("it", bool);
                return Boolean.valueOf(!bool.booleanValue());
            }
            default: {
                DoctorSchedules it = (DoctorSchedules) obj;
                NullChecks.checkNotNullParameter("it", it);
                // firstOrNull gives null for an empty schedule list, so an empty list yields an
                // OptionalValue built from null rather than an exception.
                return new OptionalValue(kotlin.collections.CollectionsKt.firstOrNull(it.getSchedules()));
            }
        }
    }
}

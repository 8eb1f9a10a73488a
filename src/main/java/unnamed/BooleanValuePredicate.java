/*
 * Reactive filter predicate that casts each item to Boolean and lets it pass only when its value
 * is true.
 */
package unnamed;

public final class BooleanValuePredicate implements io.reactivex.functions.Predicate {

    @Override // unnamed.Predicate
    public final boolean test(Object o) {
        Boolean bool = (Boolean) o;
        NullChecks.checkNotNullParameter("it", bool);
        return bool.booleanValue();
    }
}

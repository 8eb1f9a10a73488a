package unnamed;

public final class BooleanValuePredicate implements Predicate {

    @Override // unnamed.Predicate
    public final boolean test(Object o) {
        Boolean bool = (Boolean) o;
        Intrinsics.checkNotNullParameter("it", bool);
        return bool.booleanValue();
    }
}

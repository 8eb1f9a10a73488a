/*
 * Shared stateless predicate that accepts an int when AppHelpers2.toOneBasedIndex turns it into a
 * nonzero value.
 */
package unnamed;

public final class NonZeroIntPredicate implements StatePredicate {
    public static final NonZeroIntPredicate INSTANCE = new NonZeroIntPredicate();

    @Override // unnamed.StatePredicate
    public final boolean test(int i) {
        return AppHelpers2.toOneBasedIndex(i) != 0;
    }
}

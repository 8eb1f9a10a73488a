/*
 * Stateless singleton predicate that treats exactly states 1 and 2 as active.
 */
package unnamed;

public final class ValidStatePredicate implements StatePredicate {
    public static final ValidStatePredicate INSTANCE = new ValidStatePredicate();
    @Override public final boolean isActiveState(int state) {
        return state == 1 || state == 2;
    }
}

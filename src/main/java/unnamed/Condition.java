package unnamed;

/**
 * Single-method interface, so implementations can be given as lambdas.
 */
public interface Condition {
    /**
     * Returns true if this Condition is satisfied.
     */
    boolean isSatisfied();
}

package unnamed;

/**
 * Supplies a ResultFunction whose type argument is left open to callers.
 */
public interface ValueProvider4 {
    ResultFunction<?> provideValue();
}

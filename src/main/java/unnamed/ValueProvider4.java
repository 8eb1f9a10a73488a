package unnamed;

/**
 * Supplies a kotlin.Function whose type argument is left open to callers.
 */
public interface ValueProvider4 {
    kotlin.Function<?> provideValue();
}

package unnamed;

/**
 * Each implementation decides whether provide returns a new or shared subject.
 */
public interface ValueProvider3<T> {

    EhrIdSubject<T> provide();
}

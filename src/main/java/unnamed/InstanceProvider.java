package unnamed;

/**
 * A Dagger provider: each get() returns the instance bound to it.
 */
public interface InstanceProvider<T> extends Provider3<T> {
    @Override
    T get();
}

/*
 * Joins IntMapper and DelayedTask into one generic type that declares nothing further.
 */
package unnamed;

public interface DependencyFactory4<T> extends IntMapper<T>, DelayedTask {
}

/*
 * Abstract base for read-only collections of non-null elements, extending ErrorHandler4.
 */
package unnamed

public abstract class AbstractCollectionBase<out T : Any> : ErrorHandler4(), ReadOnlyCollection<T>

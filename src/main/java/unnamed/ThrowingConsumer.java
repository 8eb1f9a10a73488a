/*
 * Takes one value, and accept may throw any checked Exception back to its caller.
 */
package unnamed;

public interface ThrowingConsumer<T>
{
  void accept(T object)
    throws Exception;
}

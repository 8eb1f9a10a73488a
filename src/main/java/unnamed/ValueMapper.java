/*
 * Declares one operation that maps a Value to another Value.
 */
package unnamed;

public interface ValueMapper {
    Value apply(Value value);
}

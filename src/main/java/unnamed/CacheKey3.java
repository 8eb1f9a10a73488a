/*
 * Contract for a cached entry: it exposes its value and a byte serialization.
 */
package unnamed;

public interface CacheKey3 {
	Object getValue();

	byte[] toBytes();
}

/*
 * Supplies a value whose production may throw Gson's JsonParseException.
 */
package unnamed;

import com.google.gson.JsonParseException;

public interface ThrowingSupplier<T> {
    Object get() throws JsonParseException;
}

/*
 * Casts the two untyped arguments to a Boolean and a StructuredWriter and applies the Boolean as
 * the writer's indented setting.
 */
package unnamed;

import java.io.IOException;

public final class IndentedBooleanWriter implements TypedRequest {
    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        Boolean value = (Boolean) obj;
        ((StructuredWriter) obj2).setIndented(value);
    }
}

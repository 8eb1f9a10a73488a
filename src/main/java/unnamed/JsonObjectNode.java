/*
 * JSON object node that keeps its named members in a LinkedTreeMap and bases equality and hashing
 * only on that member map.
 */
package unnamed;

import com.google.gson.internal.LinkedTreeMap;

public final class JsonObjectNode extends JsonElement {
    public final LinkedTreeMap<String, JsonElement> members = new LinkedTreeMap<>();

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof JsonObjectNode) && ((JsonObjectNode) obj).members.equals(this.members));
    }

    @Override
    public final int hashCode() {
        return this.members.hashCode();
    }

    /**
     * Returns null when no member has this name.
     */
    public final JsonElement getMember(String str) {
        return this.members.get(str);
    }
}

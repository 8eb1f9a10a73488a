/*
 * Immutable value that pairs a user-agent string with a list of used dates and exposes them as the
 * title and items of NamedStringList. Equality and hashing depend on these two values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HeartBeatResult extends NamedStringList {
    public final String userAgent;
    public final List<String> usedDates;

    public HeartBeatResult(String userAgent, ArrayList arrayList) {
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = userAgent;
        this.usedDates = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through getTitle and getItems, so any NamedStringList with the same title and
        // items counts as equal.
        if (obj instanceof NamedStringList) {
            NamedStringList other = (NamedStringList) obj;
            if (this.userAgent.equals(other.getTitle()) && this.usedDates.equals(other.getItems())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // userAgent's hash is XORed with 1000003, multiplied by 1000003, then XORed with the
        // list's hash.
        return (((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode());
    }

    @Override
    public final String toString() {
        String str = this.userAgent;
        String valueOf = String.valueOf(this.usedDates);
        // The fixed text is 39 characters, so adding 48 to the two value lengths leaves room to
        // spare.
        StringBuilder sb = new StringBuilder(valueOf.length() + str.length() + 48);
        sb.append("HeartBeatResult{userAgent=");
        sb.append(str);
        sb.append(", usedDates=");
        sb.append(valueOf);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final List<String> getItems() {
        return this.usedDates;
    }

    @Override
    public final String getTitle() {
        return this.userAgent;
    }
}

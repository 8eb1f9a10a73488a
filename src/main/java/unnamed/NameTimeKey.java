/*
 * Value key made of a name and a timestamp, with equality and hashing over both fields, so it can
 * serve in hash-based lookups.
 */
package unnamed;

public final class NameTimeKey {
    public final String name;
    public final Long timestamp;

    public NameTimeKey(long at, String str) {
        this.name = str;
        // The timestamp is boxed from a primitive, so the constructor never leaves it null.
        this.timestamp = Long.valueOf(at);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NameTimeKey)) {
            return false;
        }
        NameTimeKey other = (NameTimeKey) obj;
        // A null name throws a NullPointerException here.
        if (!this.name.equals(other.name)) {
            return false;
        }
        Long l = this.timestamp;
        Long l2 = other.timestamp;
        if (l != null) {
            return l.equals(l2);
        }
        if (l2 == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, a name with hash h and timestamp 5 gives 31*h + 5, since Long.hashCode of 5
        // is 5.
        int result = this.name.hashCode() * 31;
        Long l = this.timestamp;
        return result + (l != null ? l.hashCode() : 0);
    }
}

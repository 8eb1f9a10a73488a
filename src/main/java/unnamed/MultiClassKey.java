/*
 * Equality and hash key made of up to three classes, for use in hash-based lookups.
 */
package unnamed;

public final class MultiClassKey {

    /**
     * first and second must be non-null before equals or hashCode is called, because both call
     * methods on them directly; third may be null.
     */
    public Class<?> first;

    public Class<?> second;

    public Class<?> third;

    public MultiClassKey() {
    }

    public MultiClassKey(Class<?> cls, Class<?> cls2, Class<?> cls3) {
        this.first = cls;
        this.second = cls2;
        this.third = cls3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MultiClassKey.class != obj.getClass()) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) obj;
        // third goes through a null-tolerant comparison, so two keys with null third match.
        if (!this.first.equals(multiClassKey.first) || !this.second.equals(multiClassKey.second) || !ResourceConstants.areEqual(this.third, multiClassKey.third)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same 31-multiplier scheme as equals' fields, with a null third adding 0, so equal keys
        // hash equally.
        int hashCode = ((this.first.hashCode() * 31) + this.second.hashCode()) * 31;
        Class<?> cls = this.third;
        return hashCode + (cls != null ? cls.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + "}";
    }
}

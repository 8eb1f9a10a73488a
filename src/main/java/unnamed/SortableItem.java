package unnamed;

public abstract class SortableItem implements Comparable<SortableItem> {

    /**
     * Natural order for this type. Returns an integer less than, equal to, or greater than 0 if this object is less than, equal to,
     * or greater than the specified object.
     */
    @Override
    public int compareTo(SortableItem other) {
        // Long.compareTo rather than subtraction, so distant keys such as Long.MIN_VALUE and 1
        // cannot overflow.
        return Long.valueOf(getSortKey()).compareTo(Long.valueOf(other.getSortKey()));
    }

    /**
     * Returns the larger of this object's and {@code next}'s {@link #getSortKey()}; when {@code next}
     * is null, this object's key is returned.
     */
    public long minWith(SortableItem next) {
        // On equal keys this object's key is returned.
        if(next != null && compareTo(next) < 0) {
            return next.getSortKey();
        }
        return getSortKey();
    }

    /**
     * A numerical value used to give a comparable value for defining a natural order.
     */
    public abstract long getSortKey();
}

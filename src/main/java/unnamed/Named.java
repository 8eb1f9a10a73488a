package unnamed;

/**
 * Wraps the ability of an item to return its name.
 */
public interface Named {

    /**
     * Returns the name of this item.
     *
     * @return this item's name.
     */
    String getName();
}

/*
 * Iterable collection of items supporting insertion with scope data, and removal.
 */
package unnamed;

public interface ItemCollection extends Iterable<Item> {
    void insert(final Item item, final ScopeData scope);

    void remove(final Item item);
}

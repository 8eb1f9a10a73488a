/*
 * Pairs a replaceable owner reference with a fixed slot index.
 */
package unnamed;

public final class ItemHolder3 extends IndexedSlot {
    public ItemOwner owner;
    public final int index;

    public ItemHolder3(ItemOwner owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}

/*
 * Reads the flag and key fields of a KeyedItem for KeyedItems.Accessor, casting each input
 * unchecked.
 */
package unnamed;

public final class KeyFieldReader implements
        KeyedItems.Accessor {
    @Override
    public final boolean readFlag(Object input) {
        return ((KeyedItem) input).flag;
    }

    @Override
    public final int readKey(Object input) {
        return ((KeyedItem) input).key;
    }
}

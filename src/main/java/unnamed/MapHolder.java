/*
 * Wraps one ArrayMap reference fixed at construction.
 */
package unnamed;

public final class MapHolder {
    public final ArrayMap map;

    public MapHolder(ArrayMap aMap) {
        map = aMap;
    }
}

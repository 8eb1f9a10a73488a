/*
 * Cache contract: typed lookup and removal by int key, insertion, clearing and snapshot.
 */
package unnamed;

public interface ObjectCache {
    <T> T get(int i, Class<T> cls);

    void clear();

    Object snapshot();

    void remove(int i);

    <T> void put(T t);
}

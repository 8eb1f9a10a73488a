/*
 * Keeps a doubly linked list in insertion order plus a HashMap from key to node, so lookups skip
 * the list walk.
 */
package unnamed;

import java.util.HashMap;

public final class OrderedCache<K, V> extends LinkedCacheBase<K, V> {
    public final HashMap<K, Node<K, V>> nodeMap = new HashMap<K, Node<K, V>>();

    @Override
    public final V remove(K key) {
        // Drops the key from nodeMap only after the base class has removed it.
        V res = super.remove(key);
        nodeMap.remove(key);
        return res;
    }

    /**
     * Acts as put-if-absent: put("a", 1) then put("a", 2) returns 1 and keeps 1; only new keys are
     * appended at the tail.
     */
    @Override
    public final V put(K key, V value) {
        Node<K, V> requested = get(key);
        if (requested != null) {
            return requested.value;
        }
        HashMap<K, LinkedCacheBase.Node<K, V>> map = nodeMap;
        LinkedCacheBase.Node<K, V> node = new LinkedCacheBase.Node<K, V>(key, value);
        size += 1;
        LinkedCacheBase.Node<K, V> prevTail = tail;
        if (prevTail == null) {
            head = node;
            tail = node;
        } else {
            prevTail.next = node;
            node.prev = prevTail;
            tail = node;
        }
        map.put(key, node);
        return null;
    }

    @Override
    public final Node<K, V> get(K key) {
        Node<K, V> boxed = nodeMap.get(key);
        return boxed;
    }
}

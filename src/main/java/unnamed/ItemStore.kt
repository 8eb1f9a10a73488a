/*
 * Contract to add Task items, clear them, and poll one, possibly null.
 */
package unnamed

public interface ItemStore {
    fun add(item: Task)
    fun clear()
    fun poll(): Task?
}

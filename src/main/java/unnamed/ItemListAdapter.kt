/*
 * Declares a concrete LockFreeQueue of TimedRunnable items and adds no members.
 */
package unnamed

class ItemListAdapter : LockFreeQueue<TimedRunnable>()

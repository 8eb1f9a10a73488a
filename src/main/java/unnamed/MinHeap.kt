/*
 * Keeps items in an array-backed binary min-heap where each item stores its own slot index and
 * owning heap, so it can be removed from any position. add grows the array, appends and sifts up;
 * removeAt swaps the target with the last element, sifts up or down, then detaches and returns it.
 * peek, remove and poll lock on the heap, while add, removeAt, siftUp and swap take no lock
 * themselves.
 */
package unnamed

import java.util.Arrays

class MinHeap<T : PositionedItem> where T : Comparable<@UnsafeVariance T> {

    var items: Array<T?>? = null
    @Volatile private var _size: Int = 0

    fun siftUp(startIndex: Int) {
        var currentIndex = startIndex
        while (currentIndex > 0) {
            val data = items!!
            // Children of slot i sit at 2i+1 and 2i+2, so slots 5 and 6 both have parent 2.
            val parentIndex = (currentIndex - 1) / 2
            if (data[parentIndex]!! <= data[currentIndex]!!) break
            swap(currentIndex, parentIndex)
            currentIndex = parentIndex
        }
    }

    fun swap(j: Int, k: Int) {
        val data = items!!
        val temp: T = data[k]!!
        val other: T = data[j]!!
        data[j] = temp
        data[k] = other
        // Each item's index must track its slot, since remove relies on it.
        temp.index = j
        other.index = k
    }

    fun peek(): T? = synchronized(this) { items?.get(0) }

    fun isEmpty(): Boolean = _size == 0

    fun remove(item: PositionedItem) {
        synchronized(this) {
            // A null scope means the item is not currently in a heap.
            if (item.scope != null) {
                removeAt(item.index)
            }
        }
    }

    fun add(item: T) {
        item.scope = this
        var temp = items
        if (temp == null) {
            temp = arrayOfNulls<PositionedItem>(4) as Array<T?>
            items = temp
        } else if (_size >= temp.size) {
            // Doubles capacity when full, so 4 slots grow to 8 on the fifth add.
            temp = Arrays.copyOf(temp, _size * 2)
            items = temp
        }
        temp[_size] = item
        item.index = _size++
        siftUp(_size - 1)
    }

    fun removeAt(index: Int): T {
        var removingIndex = index
        var isSifted = false
        val data = items!!
        val lastIndex = --_size
        if (removingIndex < lastIndex) {
            swap(removingIndex, lastIndex)
            val parentIndex = (removingIndex - 1) / 2
            // The last element moved into the hole may be smaller than its new parent; otherwise
            // it can only need to move down.
            if (removingIndex > 0 && data[removingIndex]!! < data[parentIndex]!!) { // sift item upward
                swap(removingIndex, parentIndex)
                siftUp(parentIndex)
                isSifted = true
            }
            if (!isSifted) {
                while (true) { // sift down
                    val leftChildIndex = 2 * removingIndex + 1
                    if (leftChildIndex >= _size) break
                    var minChildIndex = leftChildIndex
                    val rightChildIndex = leftChildIndex + 1
                    if (rightChildIndex < _size && data[rightChildIndex]!! < data[leftChildIndex]!!) {
                        minChildIndex = rightChildIndex
                    }
                    if (data[removingIndex]!! > data[minChildIndex]!!) {
                        swap(removingIndex, minChildIndex)
                        removingIndex = minChildIndex
                    } else break
                }
            }
        }
        // After the decrement, _size points at the old last slot, which now holds the removed
        // item.
        return data[_size]!!.apply {
            scope = null
            index = -1
            data[_size] = null
        }
    }

    fun poll(): T? = synchronized(this) { if (_size > 0) removeAt(0) else null }
}

/*
 * Extension helpers that remove or copy collection elements, each walking the receiver once by
 * iterator or index.
 */
package unnamed

/**
 * Removes through the iterator to avoid concurrent-modification errors; returns true only if some
 * element was dropped.
 */
fun <T> MutableCollection<T>.removeAllMatching(predicate: ValueFunction<T, Boolean>): Boolean {
    val iterator = iterator()
    var changed = false
    while (iterator.hasNext()) {
        if (predicate(iterator.next())) {
            iterator.remove()
            changed = true
        }
    }
    return changed
}

fun <T> Iterable<T>.addAllTo(collection: MutableCollection<T>) {
    // Collections take the bulk addAll path; other iterables copy one element at a time.
    if (this is Collection<T>) {
        collection.addAll(this)
        return
    }
    var iterator = iterator()
    while (iterator.hasNext()) {
        collection.add(iterator.next())
    }
}

fun <T> ArrayList<T>.filterInPlace(predicate: ValueFunction<T, Boolean>) {
    var writeIndex = 0
    for (readIndex in indices) {
        val value = this[readIndex]
        if (!predicate(value)) {
            if (writeIndex != readIndex) {
                this[writeIndex] = value
            }
            writeIndex++
        }
    }
    // Kept elements are compacted forward, then the tail is cut from the end; [1,2,3] dropping 2
    // becomes [1,3,3], then one removal.
    if (writeIndex < size) {
        for (removeIndex in lastIndex downTo writeIndex) {
            removeAt(removeIndex)
        }
    }
}

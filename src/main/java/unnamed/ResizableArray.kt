/*
 * Growable array of scheduler workers held in an AtomicReferenceArray behind a volatile field. A
 * reader sees either the old array or the fully copied new one.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlinx.coroutines.scheduling.CoroutineScheduler

class ResizableArray<T>(initialCapacity: Int) {
    @Volatile
    private var array: AtomicReferenceArray<T?> = AtomicReferenceArray(initialCapacity)

    fun setResizing(index: Int, value: CoroutineScheduler.Worker) {
        val currentArray = array
        val currentCapacity = currentArray.length()
        if (index < currentCapacity) {
            currentArray[index] = value as T
        } else {
            val newCapacity =
                if (index + 1 < 2 * currentCapacity) 2 * currentCapacity else index + 1
            val newArray = AtomicReferenceArray<T?>(newCapacity)
            for (i in 0..<currentCapacity) {
                newArray[i] = currentArray[i]
            }
            newArray[index] = value as T
            array = newArray
        }
    }

    operator fun get(index: Int): T? {
        val currentArray = array
        // Indexes past the current capacity read as null instead of throwing.
        return if (index < currentArray.length()) {
            currentArray[index]
        } else null
    }

    fun capacity(): Int {
        return array.length()
    }
}

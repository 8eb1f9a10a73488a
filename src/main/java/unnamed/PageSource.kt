/*
 * Pages exposed as LiveData by page index; cached items may be null.
 */
package unnamed

import androidx.lifecycle.LiveData

interface PageSource {
    fun size(): Int
    fun getPageItem(pageIndex: Int): LiveData<*>
    fun getCachedItem(itemIndex: Int): LiveData<*>?
}

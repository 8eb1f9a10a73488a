/*
 * Contract for looking up a LiveData of any element type by string key.
 */
package unnamed

import androidx.lifecycle.LiveData

interface LiveDataProvider {

  fun getLiveData(key: String): LiveData<*>

}

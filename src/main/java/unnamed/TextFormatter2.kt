package unnamed

import io.reactivex.Single

/**
 * Fetches the file of one object (analysis, decision, vaccination …) by its id; flag is true for a
 * download and false for sharing.
 */
interface TextFormatter2 {
    fun format(objectId: String, queryParam: String, flag: Boolean): Single<*>
}

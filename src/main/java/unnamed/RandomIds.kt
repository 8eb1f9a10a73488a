/*
 * Holds an id drawn once, at first access, from a fixed Long range, rethrowing range errors as
 * NoSuchElementException.
 */
package unnamed

import kotlin.random.Random
import kotlin.random.nextLong

object RandomIds {
    var id: Long = try {
        Random.nextLong(0x1000000000000..0x1000000000000000)
    } catch (exception: IllegalArgumentException) {
        throw NoSuchElementException(exception.message)
    }
}

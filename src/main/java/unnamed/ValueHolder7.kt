package unnamed

import io.reactivex.Completable

/**
 * Exposes one read-only value; implementers decide how it is produced.
 */
interface ValueHolder7 {

    val value: Completable
}

/*
 * Contract exposing two Single sources, each emitting one ContactsState.
 */
package unnamed

import io.reactivex.Single

interface BannerSources {
    val firstSource: Single<ContactsState>
    val secondSource: Single<ContactsState>
}

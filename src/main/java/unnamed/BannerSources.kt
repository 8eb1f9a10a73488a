package unnamed

/**
 * Exposes two ContactsState sources, each delivered as a single result.
 */
interface BannerSources {
    val firstSource: SingleResult<ContactsState>
    val secondSource: SingleResult<ContactsState>
}

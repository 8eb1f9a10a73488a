/*
 * Returns the gateway's secondSource Single of ContactsState unchanged.
 */
package unnamed

import unnamed.Single
class ServiceInfoUseCases(val gateway: BannerSources) {
    fun getScheduleDates(): Single<ContactsState> {
        return gateway.secondSource
    }
}

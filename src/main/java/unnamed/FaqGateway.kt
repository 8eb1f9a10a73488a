package unnamed

import io.reactivex.Single

/**
 * The FAQ source: the sections (feeds) of a FAQ group.
 */
interface FaqGateway {
    fun getFaqGroup(groupId: String?): Single<List<Feed>>
}

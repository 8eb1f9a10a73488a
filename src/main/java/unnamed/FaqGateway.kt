package unnamed

import io.reactivex.Single

/**
 * The FAQ source: the sections (feeds) of a FAQ group.
 */
interface FaqGateway {
    fun getFaqGroup(groupId: String?): Single<List<Feed>>

    /** Sends a support message with its attachments from a FAQ section's form. */
    fun sendSupportRequest(supportRequest: SupportRequest): Single<Status2>
}

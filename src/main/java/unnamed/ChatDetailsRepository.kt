/*
 * Declares a lookup of chat details by chat id, returned as a SingleFlatMap.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

interface ChatDetailsRepository {

    fun getChatDetails(chatId: Long): SingleFlatMap<*, *>

}

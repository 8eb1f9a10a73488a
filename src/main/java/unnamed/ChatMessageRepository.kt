/*
 * Builds the chat fetch as one Single chain: getDoctor() feeds ChatListLoader, ActionHandler2 maps
 * its response, and ResultFlatMapper flattens the result.
 */
package unnamed

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap
import retrofit2.Response
import ru.syrivel.lk.domain.common.ehrs.model.EhrId

import ru.syrivel.lk.data.chat.list.api.services.ChatApiService

class ChatMessageRepository(
    val apiService: ChatApiService,
    val sourceProvider: SelectedEhrIdStorage,
    val scheduler: DoctorSpecialitiesMapper
) : RecordInfoFetcher {
    override fun fetchRecordInfo(recordId: Int): SingleFlatMap<*, *> {
        // The RxJava operator classes are built directly, so each stage wraps the one before it;
        // the unchecked casts fix their function types.
        val recordInfo = SingleFlatMap(sourceProvider.getDoctor(), ChatListLoader(this, recordId) as Function<EhrId, SingleSource<Response<ChatDto>>>)
        val handled = io.reactivex.internal.operators.single.SingleMap(recordInfo, ActionHandler2(6, scheduler) as Function<Response<ChatDto>, Optional<ChatPageResult>>)
        return SingleFlatMap(handled, ResultFlatMapper)
    }
}

package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

import ru.syrivel.lk.data.chat.list.api.services.ChatApiService

class ChatMessageRepository(
    val apiService: ChatApiService,
    val sourceProvider: RecordInfoSourceProvider,
    val scheduler: RecordInfoFetcherWrapper
) : RecordInfoFetcher {
    /**
     * Each SingleFlatMap starts only after the previous Single succeeds, so an error at any step
     * skips the later steps.
     */
    override fun fetchRecordInfo(recordId: Int): SingleFlatMap<*, *> {
        val recordInfo = SingleFlatMap(sourceProvider.doctor, ChatListLoader(this, recordId))
        val handled = io.reactivex.internal.operators.single.SingleMap(recordInfo, ActionHandler2(6, scheduler))
        return SingleFlatMap(handled, ProgressDialogHelper.DEFAULT_INSTANCE)
    }
}

package unnamed

/**
 * Type parameters T1, T2 and R are not used; the combiner always maps LoadResult and
 * AttachmentsState to SurveyDetails.
 */
class ResultCombiner<T1, T2, R>(val repository: SummaryAttachmentRepositoryImpl) : BiFunction<LoadResult, AttachmentsState, SurveyDetails>{
    /**
     * Empty wins whatever the attachments state is. Content needs both sides loaded, and any other
     * pair throws IllegalStateException.
     */
    override fun apply(loadResult: LoadResult, attachmentsState: AttachmentsState): SurveyDetails = when (loadResult){
        is LoadResult.Empty -> SurveyDetails.Empty
        is LoadResult.Loaded -> when (attachmentsState){
            is AttachmentsState.Loaded -> SurveyDetails.Content(sections = loadResult.banners, attachments = attachmentsState.attachments)
            else -> throw IllegalStateException("Unexpected error while type casting the wrong result to successful")
        }
        else -> throw IllegalStateException("Unexpected error while type casting the wrong result to successful")
    }
}

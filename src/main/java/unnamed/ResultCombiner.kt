package unnamed

import io.reactivex.functions.BiFunction

/**
 * Type parameters T1, T2 and R are not used; the combiner always maps LoadResult5 and
 * AttachmentsState to SurveyDetails.
 */
class ResultCombiner<T1, T2, R>(val repository: SummaryAttachmentRepository) : BiFunction<LoadResult5, AttachmentsState, SurveyDetails>{
    /**
     * Empty wins whatever the attachments state is. Content needs both sides loaded, and any other
     * pair throws IllegalStateException.
     */
    override fun apply(loadResult: LoadResult5, attachmentsState: AttachmentsState): SurveyDetails = when (loadResult){
        is LoadResult5.Empty -> SurveyDetails.Empty
        is LoadResult5.Loaded -> when (attachmentsState){
            is AttachmentsState.Loaded -> SurveyDetails.Content(sections = loadResult.banners, attachments = attachmentsState.attachments)
            else -> throw IllegalStateException("Unexpected error while type casting the wrong result to successful")
        }
        else -> throw IllegalStateException("Unexpected error while type casting the wrong result to successful")
    }
}

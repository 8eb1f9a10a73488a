/*
 * Holds the state of one FAQ group screen. This covers the sections handed over through a shared
 * holder, the selected section, and the progress of sending a support request. Form behaviour is
 * delegated to formHolder, which is validated once an initial section is set and disposed when the
 * view model is cleared. The three on-methods move the send state to Loading, Success or Failure.
 */
package unnamed

import androidx.lifecycle.LiveData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel

class FaqGroupViewModel(
    val group: String,
    selectedId: Long,
    sectionsStorage: ItemsHolder,
    val ehrModel: EhrModel?,
    val schedulers: SchedulerProvider,
    val eventTracker: EventTracker,
    val sendFaqSupportRequestUseCase: SendFaqSupportRequestUseCase,
    val formHolder: ScreenViewModel,
    val getMainEhrEmailUseCase: GetMainEhrEmailUseCase
) : BaseViewModel(), ScreenViewModel by formHolder {

    var selectedId: Long = 0L
    val selectedSection = StateHolder<SectionSelectionState>(null)
    val sectionsValue: LiveData<SectionSelectionState> = selectedSection.state
    val questionsLiveData = StateHolder<LoadResult>(LoadResult.Idle)
    val sendState: LiveData<LoadResult> = questionsLiveData.state
    val sectionsById: Map<Long, Feed>

    init {
        this.selectedId = selectedId
        // The stored sections are taken once and cleared from the storage
        val sections = sectionsStorage.items
        if (sections != null) {
            sectionsStorage.items = null
        }
        // If two sections share an id, the later one wins.
        sectionsById = sections?.associateBy { it.id } ?: emptyMap()
        if (!sectionsById.isEmpty()) {
            // When any sections exist, selectedId must be one of their ids, or the !! throws
            // NullPointerException.
            val section = sectionsById[this.selectedId]!!
            selectedSection.value = SectionSelectionState(section)
            validate()
        }
    }

    fun sendQuestionRating(sectionName: String, questionName: String, isHelpful: Boolean) {
        val analyticsEventsFactory = AnalyticsEventsFactory
        val eventTitle = "${group}_FAQ_questions_rating"
        // The choice is sent as Russian "yes" or "no" strings, under keys Block, Question and
        // Choice, with an event name prefixed by the group.
        val choiceString = if (isHelpful) "Да" else "Нет"
        val event = AnalyticsEvent(eventTitle, mapOf("Block" to sectionName, "Question" to questionName, "Choice" to choiceString))
        eventTracker.track(event)
    }

    fun onSendingStarted() {
        questionsLiveData.value = LoadResult.Loading
    }

    fun onFeedbackSent() {
        questionsLiveData.value = LoadResult.Success
    }

    fun onSendingFailed(error: Throwable) {
        // The failure carries the error with a null first argument.
        questionsLiveData.value = LoadResult.Failure(null, error)
    }

    override fun onCleared() {
        super.onCleared()
        formHolder.dispose()
    }
}

/*
 * Loads the summary attachments for the id that selectedEhrIdStorage supplies, turns them into
 * headed sections of list cells, and publishes the cells and the attachment count through
 * observable holders. Loading starts in init and can be rerun with loadResults, and each Loaded
 * result replaces both the cell list and the count. The caller drives onRemoveResult after a
 * removal; it writes only messagesState and tracks an analytics event on success. Work is
 * subscribed on the io scheduler, and state is written on the ui scheduler.
 */
package ru.syrivel.lk.summary.attachment.list.model

import renrerel.kotlin.rx.subscribeSingle
import unnamed.ObservableState
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.domain.summary.model.SummaryAttachmentType
import unnamed.AnalyticsEvent
import unnamed.AttachmentsState
import unnamed.AttachmentUrlProvider
import unnamed.Countable
import unnamed.DisposableViewModel
import unnamed.DocumentsSource
import unnamed.ErrorStateMapper
import unnamed.EventTracker
import unnamed.LoadResult2
import unnamed.NoAttachmentsCell
import unnamed.RemoveAttachmentResult
import unnamed.ResourceProvider
import unnamed.SelectedEhrIdStorage
import unnamed.SchedulerProvider
import unnamed.StateHolder
import unnamed.TextItem
import unnamed.UploadDocumentsMapper
import unnamed.ValueHolder23
import unnamed.ValueWrapper2

class SummaryAttachmentListViewModel(
    val schedulerProvider: SchedulerProvider,
    private val resources: ResourceProvider,
    private val analytics: EventTracker,
    val attachmentSource: ValueHolder23,
    private val selectedEhrIdStorage: SelectedEhrIdStorage,
    private val attachmentMapper: UploadDocumentsMapper,
    val summaryNavigator: AttachmentUrlProvider,
    private val documentsSource: DocumentsSource,
    zeroData: DefaultZeroDataFactory,
) : DisposableViewModel() {

    private val zeroData: ErrorStateMapper = zeroData

    /**
     * Stays null until the first Loaded result arrives, and attachmentsLiveData exposes it for
     * observation.
     */
    private val attachments = ValueWrapper2<List<Countable>>(null)
    val attachmentsLiveData: ObservableState<List<Countable>> = attachments.observable
    /**
     * Null until onRemoveResult is first called, and both removal outcomes write here.
     */
    val messagesState = StateHolder<LoadResult2>(null)
    val messagesLiveData: ObservableState<LoadResult2> = messagesState.observable

    /**
     * Holds the size of the last Loaded list, which feeds the remaining-count message after a
     * removal.
     */
    private val attachmentCountState = StateHolder<Int>(null)
    val attachmentCountLiveData: ObservableState<Int> = attachmentCountState.observable

    init {
        loadResults()
    }

    /**
     * A failure posts its own message as LoadResult2.Empty, while a success posts a count text as
     * LoadResult2.Error.
     */
    fun onRemoveResult(result: RemoveAttachmentResult) {

        when (result) {
            is RemoveAttachmentResult.Failure -> {
                messagesState.value = LoadResult2.Empty(result.message)
                RemoveAttachmentResult.Failure(result.message)
            }
            is RemoveAttachmentResult.Success -> {
                analytics.track(
                    AnalyticsEvent(
                        "result_upload_delete",
                        mapOf(
                            "date_of_uploading" to result.uploadingDate,
                            "date_of_execution" to result.executionDate
                        )
                    )
                )
                // Counts down from 3 using the last loaded count minus the removed item. With 2
                // loaded, remaining is 3 - 1 = 2; before any load the count is null and remaining
                // is 3. The same value both picks the plural form and fills in the text.
                val successRemoveMessage = {
                    val remaining = 3 - (attachmentCountState.value?.minus(1) ?: 0)
                    resources.getQuantityText(
                        R.plurals.summary_section_upload_results_count,
                        remaining,
                        remaining
                    )
                }
                messagesState.value = LoadResult2.Error(successRemoveMessage())
            }
        }
    }

    fun loadResults() {
        // getDocuments needs the id from getDocor's result, so it runs only after that emits.
        // subscribeOn puts both calls on io, and observeOn delivers the result on ui, where the
        // holders are written.
        untilCleared(
            selectedEhrIdStorage.getDoctor()
                .flatMap { documentsSource.getDocuments(it) }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeSingle { result ->

                    if (result is AttachmentsState.Loaded) {
                        // Any result other than Loaded leaves every holder unchanged.
                        attachmentCountState.value = result.attachments.size

                        val mapper = attachmentMapper
                        val loaded = result.attachments
                        // Sections always come in a fixed order: tests, then exams, then
                        // decisions. Each section has a TextItem header followed by its mapped
                        // documents in load order. A type with no documents gets no header, and
                        // attachments of any other type are left out. For example, one exam and
                        // two tests give a tests header with the mapped tests, then an exams
                        // header with the mapped exam.
                        attachments.value = if (loaded.isNotEmpty()) {
                            val exams = loaded.filter { it.attachmentType == SummaryAttachmentType.EXAM }
                            val decisions = loaded.filter { it.attachmentType == SummaryAttachmentType.DECISION }
                            val tests = loaded.filter { it.attachmentType == SummaryAttachmentType.MEDICAL_TEST }
                            val cells = ArrayList<Countable>()
                            val mapperResources = mapper.resources
                            if (tests.isNotEmpty()) {
                                cells.add(TextItem(mapperResources.getString(R.string.summary_section_analyzes), true))
                                cells.addAll(mapper.mapDocuments(tests))
                            }
                            if (exams.isNotEmpty()) {
                                cells.add(TextItem(mapperResources.getString(R.string.summary_section_examinations), true))
                                cells.addAll(mapper.mapDocuments(exams))
                            }
                            if (decisions.isNotEmpty()) {
                                cells.add(TextItem(mapperResources.getString(R.string.summary_section_decisions), true))
                                cells.addAll(mapper.mapDocuments(decisions))
                            }
                            cells
                        } else {
                            // An empty Loaded list shows a single NoAttachmentsCell, and the count
                            // is set to 0.
                            listOf(NoAttachmentsCell)
                        }
                    }
                }
        )
    }
}

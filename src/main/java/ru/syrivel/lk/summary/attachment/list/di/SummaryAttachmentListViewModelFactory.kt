/*
 * Builds a SummaryAttachmentListViewModel when invoked, acting as a ValueFunction whose argument
 * is ignored and whose result is typed Any?. Every dependency except ehrIdStorage is held as a
 * Provider2 and resolved with get() only at invoke time, so the view model receives whatever each
 * provider yields at that moment. ehrIdStorage is passed through as the same held instance on
 * every call.
 */
package ru.syrivel.lk.summary.attachment.list.di

import unnamed.SelectedEhrIdStorage
import unnamed.AttachmentUrlProvider
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import unnamed.DocumentsSource
import unnamed.EventTracker
import unnamed.Provider2
import unnamed.ResourceProvider
import unnamed.SchedulerProvider
import unnamed.UploadDocumentsMapper
import unnamed.ValueFunction
import unnamed.ValueHolder23
import ru.syrivel.lk.summary.attachment.list.model.SummaryAttachmentListViewModel

internal class SummaryAttachmentListViewModelFactory(
    private val schedulerProvider: Provider2<SchedulerProvider>,
    private val resources: Provider2<ResourceProvider>,
    private val analytics: Provider2<EventTracker>,
    private val attachmentSource: Provider2<ValueHolder23>,
    private val attachmentMapper: Provider2<UploadDocumentsMapper>,
    private val summaryNavigator: Provider2<AttachmentUrlProvider>,
    private val documentsSource: Provider2<DocumentsSource>,
    private val zeroData: Provider2<DefaultZeroDataFactory>,
    private val ehrIdStorage: SelectedEhrIdStorage
) : ValueFunction<Any?, Any?> {

    /**
     * The argument plays no part. Each call constructs a new view model, and that view model
     * starts loading results from its own init block.
     */
    override fun invoke(it: Any?): Any? {
        return SummaryAttachmentListViewModel(
            schedulerProvider = schedulerProvider.get(),
            resources = resources.get(),
            analytics = analytics.get(),
            attachmentSource = attachmentSource.get(),
            selectedEhrIdStorage = ehrIdStorage,
            attachmentMapper = attachmentMapper.get(),
            summaryNavigator = summaryNavigator.get(),
            documentsSource = documentsSource.get(),
            zeroData = zeroData.get()
        )
    }
}

/*
 * Builds a SummaryAttachmentUploadViewModel each time it is invoked. It takes one value from each
 * of ten providers and passes them to the constructor by position. The OrderedParams argument is
 * never read. The attachment count and source come from the upload arguments rather than from
 * providers of their own.
 */
package ru.syrivel.lk.summary.attachment.upload.di

import renrerel.kotlin.datetime.DateTimeFormatter

import ru.syrivel.lk.summary.attachment.upload.model.SummaryAttachmentUploadViewModel
import ru.syrivel.lk.summary.common.view.args.SummaryAttachmentUploadArguments

import unnamed.AppointmentSourceProvider
import unnamed.CallbackHolder
import unnamed.DateParser
import unnamed.ErrorMessageResolver
import unnamed.MediaStoreSaver
import unnamed.OrderedParams
import unnamed.Provider3
import unnamed.ResourceProvider
import unnamed.SessionService
import unnamed.ValueFunction
import unnamed.ViewModelHolder

/**
 * Each field's Provider3 type parameter, not its name, shows what it yields; for example,
 * attachmentIdProvider yields an AppointmentSourceProvider.
 */
internal class UploadViewModelFactory(
        val argsProvider: Provider3<SummaryAttachmentUploadArguments>,
        val attachmentIdProvider: Provider3<AppointmentSourceProvider>,
        val dependencyProvider: Provider3<ResourceProvider>,
        val formatterProvider: Provider3<DateTimeFormatter>,
        val modelProvider: Provider3<DateParser>,
        val inputProvider: Provider3<MediaStoreSaver>,
        val viewModelProvider: Provider3<ViewModelHolder>,
        val uploadProvider: Provider3<CallbackHolder>,
        val analyticsProvider: Provider3<ErrorMessageResolver>,
        val resourcesProvider: Provider3<SessionService>
) : ValueFunction<OrderedParams, Any> {

    /**
     * All providers are queried on every call, in the order written.
     */
    override fun invoke(it: OrderedParams): Any {
        val args = argsProvider.get()
        val appointmentIdSource = attachmentIdProvider.get()
        val dependencies = dependencyProvider.get()
        val formatter = formatterProvider.get()
        val model = modelProvider.get()
        val input = inputProvider.get()
        val mainViewModel = viewModelProvider.get()
        val uploadCallback = uploadProvider.get()
        val analytics = analyticsProvider.get()
        // id holds the attachment count from the upload arguments, not an attachment id.
        val id = args?.attachmentCount
        val resources = resourcesProvider.get()
        // source is taken from the same arguments object as id.
        val source = args.source
        // Arguments are positional, so their order must match the constructor's parameters: the
        // appointment source comes first and the attachment count last.
        return SummaryAttachmentUploadViewModel(
                appointmentIdSource,
                input,
                dependencies,
                mainViewModel,
                uploadCallback,
                formatter,
                model,
                analytics,
                resources,
                source,
                id
        )
    }
}

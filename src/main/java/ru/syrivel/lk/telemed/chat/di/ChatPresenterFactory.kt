/*
 * Builds a TelemedChatPresenter when invoked with a KodeinState, passing the injected
 * collaborators straight into its constructor. Of the ChatArguments, only telemedLink is used, and
 * the state parameter is ignored.
 */
package ru.syrivel.lk.telemed.chat.di

import ru.syrivel.lk.telemed.chat.view.args.ChatArguments
import unnamed.AppointmentsService
import unnamed.AttachmentStore
import unnamed.AuthorisedUserRead
import unnamed.ChatRouter
import unnamed.Handler
import unnamed.KodeinState
import unnamed.MediaStoreSaver
import unnamed.ResourceProvider
import unnamed.ScheduleAnalytics
import unnamed.TelemedChatPresenter
import unnamed.TelemedEventController

internal class ChatPresenterFactory(
        private val arguments: ChatArguments,
        private val service: AppointmentsService,
        private val liveStateHandler: Handler,
        private val resourceProvider: ResourceProvider,
        private val mediaStoreSaver: MediaStoreSaver,
        private val eventController: TelemedEventController,
        private val attachmentStore: AttachmentStore,
        private val reader: AuthorisedUserRead,
        private val router: ChatRouter,
        private val analytics: ScheduleAnalytics
) : Function1<KodeinState<Unit>, TelemedChatPresenter> {

    /**
     * Each call constructs a new presenter. The arguments are positional, so their order must
     * match the TelemedChatPresenter constructor, with the link placed between eventController and
     * attachmentStore.
     */
    override fun invoke(p1: KodeinState<Unit>): TelemedChatPresenter =
            TelemedChatPresenter(
                    service,
                    liveStateHandler,
                    resourceProvider,
                    mediaStoreSaver,
                    eventController,
                    arguments.telemedLink,
                    attachmentStore,
                    reader,
                    router,
                    analytics
            )
}

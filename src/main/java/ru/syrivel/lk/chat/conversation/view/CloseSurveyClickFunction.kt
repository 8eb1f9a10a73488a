/*
 * Handles a close-survey click on a ChatConversationFragment. It filters the list adapter's items,
 * asks the view model to hide the survey for the current chat, and then sends a hide request for
 * that chat in the background.
 */
package ru.syrivel.lk.chat.conversation.view

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.BonusInfoSubscriber
import unnamed.ResultSupplier

// Bound reference to ChatConversationFragment::onCloseSurveyClick
class CloseSurveyClickFunction(
    fragment: ChatConversationFragment
) : FunctionReferenceImpl(
    0,
    fragment,
    ChatConversationFragment::class.java,
    "onCloseSurveyClick",
    "onCloseSurveyClick()V",
    0
), ResultSupplier<Any?> {

    override fun currentValue(): Any {
        val fragment = receiver as ChatConversationFragment

        with (fragment) {
            listAdapter.filterItems()

            viewModel.hideSurvey(viewModel.chatId)
            val model = viewModel
            val scheduleModel = viewModel
            val closeRequest = model.commonHideSurveyUseCase.loadById(scheduleModel.chatId)
            val schedulers = model.schedulers
            // The request runs on io, delivers on ui and completes on error, so a failed hide is
            // never reported.
            val request = closeRequest.subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .onErrorComplete()
            // untilCleared ties the subscription's lifetime to the view model.
            model.untilCleared(BonusInfoSubscriber(request).subscribe())
        }
        return Unit
    }
}

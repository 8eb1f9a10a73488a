package ru.syrivel.lk.chat.conversation.view

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.BonusInfoSubscriber
import unnamed.ErrorFilter
import unnamed.ResultSupplier
import unnamed.VoidResult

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
), ResultSupplier {

    override operator fun invoke(): Any {
        val fragment = receiver as ChatConversationFragment

        with (fragment) {
            listAdapter.clearCallbacks()

            // The survey is hidden locally before the close request is built, without waiting for
            // the server.
            viewModel.hideSurvey(viewModel.scheduleId)
            val model = viewModel
            val scheduleModel = viewModel
            val closeRequest = model.surveyRepository.closeSurvey(scheduleModel.scheduleId)
            val schedulers = model.schedulers
            val request = closeRequest.subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .onErrorComplete(ErrorFilter(1))
            // The subscription is disposed when the view model is cleared.
            model.untilCleared(BonusInfoSubscriber(request).subscribe())
        }
        return VoidResult.INSTANCE
    }
}

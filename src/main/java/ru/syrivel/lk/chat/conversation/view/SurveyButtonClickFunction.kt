/*
 * Opens the chat survey dialog when a survey button in ChatConversationFragment is clicked. invoke
 * takes the trigger value, builds ChatSurveyArguments from the chat id, that trigger and the CHAT
 * source, and adds a ChatSurveyFragment to the child fragment manager under a fixed tag.
 */
package ru.syrivel.lk.chat.conversation.view

import androidx.fragment.app.DialogFragment
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.syrivel.lk.chat.survey.arguments.ChatSurveyArguments
import ru.syrivel.lk.chat.survey.view.ChatSurveyFragment
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.domain.survey.model.SurveyTrigger
import unnamed.BundleFactory
import unnamed.EhrIdValidPredicate
import unnamed.ValueFunction

// Bound reference to ChatConversationFragment::onSurveyButtonClick
class SurveyButtonClickFunction(
    fragment: ChatConversationFragment,
) : FunctionReferenceImpl(
    1,
    fragment,
    ChatConversationFragment::class.java,
    "onSurveyButtonClick",
    "onSurveyButtonClick-bfdrzXI(Ljava/lang/String;)V",
    0
), ValueFunction<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any {
        // p1 must be a SurveyTrigger, and only its inner value goes into the arguments.
        val trigger = (p1 as SurveyTrigger).value
        val fragment = receiver as ChatConversationFragment

        with (fragment) {
            val scheduleId = viewModel.chatId
            val source = AnalyticsEventsFactory.SurveySource.CHAT
            val dialogArguments = ChatSurveyArguments(
                scheduleId,
                trigger,
                source
            )

            val fm = childFragmentManager
            val tag = "ChatSurveyFragment_TAG"
            // A fragment already registered under the tag is reused. Otherwise a new one is
            // created through its no-argument constructor.
            var dialog = fm.findFragmentByTag(tag)

            if (dialog == null) {
                dialog = ChatSurveyFragment::class.java.newInstance()
            }

            // Shows the survey dialog only once and not after the state was saved
            if (dialog is DialogFragment && !dialog.isAdded && !dialog.isStateSaved) {
                // prepareDialog gets the dialog, a bundle holding the arguments under
                // ChatSurveyFragment_ARG_KEY, and the manager, and it returns the transaction used
                // below.
                val transaction = EhrIdValidPredicate.prepareDialog(
                    dialog,
                    BundleFactory.createBundle("ChatSurveyFragment_ARG_KEY" to dialogArguments),
                    fm
                )

                // A container id of 0 adds the dialog without placing it into any view container.
                transaction.add(
                    /* containerViewId = */ 0,
                    /* fragment = */ dialog,
                    /* tag = */ tag
                )

                // commit schedules the add to run asynchronously, not immediately.
                transaction.commit()
            }
        }
        return Unit
    }
}

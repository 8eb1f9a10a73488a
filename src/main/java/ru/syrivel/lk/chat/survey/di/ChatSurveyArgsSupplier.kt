/*
 * Hands the chat survey its ChatSurveyArguments on demand. Each call reads them again from the
 * survey fragment's argument bundle under "_ARG_KEY".
 */
package ru.syrivel.lk.chat.survey.di

import androidx.fragment.app.Fragment
import ru.syrivel.lk.chat.survey.arguments.ChatSurveyArguments
import ru.syrivel.lk.chat.survey.view.ChatSurveyFragment
import unnamed.ResultSupplier
import unnamed.getParcelableArgument

class ChatSurveyArgsSupplier(
    val fragment: Fragment,
    val surveyFragment: ChatSurveyFragment
) : ResultSupplier<ChatSurveyArguments> {

    override fun currentValue(): ChatSurveyArguments {
        // If the arguments bundle is null, or the lookup gives no value, the elvis throws
        // IllegalArgumentException naming the expected class.
        return surveyFragment.arguments?.let {
            fragment.getParcelableArgument<ChatSurveyArguments>("_ARG_KEY", it)
        } ?: throw IllegalArgumentException(ChatSurveyArguments::class.java.name + " not found in bundle")
    }
}

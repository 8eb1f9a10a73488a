/*
 * Supplies a fragment's arguments: invoking it reads the owner's bundle and fetches the parcelable
 * stored under "_ARG_KEY" through TokenRetriever.
 */
package ru.syrivel.lk.chat.conversation.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import ru.syrivel.lk.chat.conversation.arguments.ChatConversationArguments
import unnamed.TokenRetriever

class ChatConversationArgumentsProvider(
    val fragment: Fragment,
    val argumentsOwner: Fragment
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        val bundle = argumentsOwner.arguments
        val parcelable: Parcelable? = if (bundle != null) {
            TokenRetriever.getParcelableArgument(fragment, "_ARG_KEY", bundle)
        } else {
            null
        }
        // A missing bundle or a null lookup throws IllegalArgumentException, so callers never
        // receive null.
        requireNotNull(parcelable) { ChatConversationArguments::class.java.name + " not found in bundle" }
        return parcelable
    }
}

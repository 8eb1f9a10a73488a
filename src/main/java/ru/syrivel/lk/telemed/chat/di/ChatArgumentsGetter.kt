/*
 * Supplies the chat screen's ChatArguments on demand, reading the parcelable stored under
 * "_ARG_KEY" in the chat fragment's argument bundle.
 */
package ru.syrivel.lk.telemed.chat.di

import androidx.fragment.app.Fragment
import ru.syrivel.lk.telemed.chat.view.ChatFragment
import ru.syrivel.lk.telemed.chat.view.args.ChatArguments
import unnamed.FragmentArgs

internal class ChatArgumentsGetter(private val fragment: Fragment, private val chatFragment: ChatFragment) : () -> ChatArguments {
    /**
     * If the bundle is null or holds no entry, requireNotNull throws IllegalArgumentException
     * naming the ChatArguments class.
     */
    override fun invoke(): ChatArguments =
            requireNotNull(
                    chatFragment.arguments?.let { FragmentArgs.getParcelable(fragment, "_ARG_KEY", it) as ChatArguments? }
            ) { ChatArguments::class.java.name + " not found in bundle" }
}

/*
 * Declares an abstract Dagger Android injector builder for the chat conversation fragment.
 */
package unnamed;

import ru.syrivel.lk.chat.conversation.view.ChatConversationFragment;

public abstract class ChatConversationFragmentInjector
        extends dagger.android.AndroidInjector.Builder<ChatConversationFragment> {}

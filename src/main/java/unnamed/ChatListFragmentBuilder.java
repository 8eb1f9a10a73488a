/*
 * Dagger AndroidInjector builder type for ChatListFragment; declares no members itself.
 */
package unnamed;

import dagger.android.AndroidInjector;
import ru.syrivel.lk.chat.list.view.ChatListFragment;

public abstract class ChatListFragmentBuilder extends AndroidInjector.Builder<ChatListFragment> {
}

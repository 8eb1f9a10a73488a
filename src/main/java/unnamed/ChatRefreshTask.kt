/*
 * Runnable that stops the chat fragment refreshing, passing false twice.
 */
package unnamed

import ru.syrivel.lk.telemed.chat.view.ChatFragment

class ChatRefreshTask(private val chatFragment: ChatFragment) : Runnable {

    override fun run() {
        chatFragment.setRefreshing(false, false)
    }
}

package ru.syrivel.lk.chat

import android.view.View
import androidx.fragment.app.FragmentActivity
import ru.avapeter.selfservice.R
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.chat.conversation.view.ChatConversationFragment
import ru.syrivel.lk.chat.list.view.ChatListFragment
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.tests.SignedIn

/** The chat tests' common walk: with chats switched on, the more tab's chat card opens the chat list and Anna Petrova's chat (9001). */
object ChatSteps {

    /** [detour] is walked on the more tab before the chat card is tapped. */
    fun openConversation(detour: (FragmentActivity) -> Unit = {}): FragmentActivity {
        switchOnFeatures("showChat")
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        detour(activity)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.chatBannerCardView)?.isShown == true }
        activity.findViewById<View>(R.id.chatBannerCardView).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is ChatListFragment && StartApp.shownScreen(activity).second.contains("Anna Petrova") }
        ShownViews.listRow(activity, "Anna Petrova").performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is ChatConversationFragment }
        return activity
    }
}

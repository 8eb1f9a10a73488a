/*
 * Applies a HistoryLoaded chat view state to the conversation fragment in two passes. First it
 * reacts to the history loading status: Idle, Empty and Failure detach the history loading
 * trigger, and Loading reschedules a delayed DispatchTask on the recycler view's handler. Then it
 * takes the one-shot events queued on the state and handles each one. The state is cast
 * unconditionally, so this action must only run for HistoryLoaded.
 */
package ru.syrivel.lk.chat.conversation.view

import androidx.coordinatorlayout.widget.CoordinatorLayout

import io.reactivex.internal.observers.CallbackCompletableObserver

import ru.avapeter.selfservice.R

import unnamed.ActionDispatcher3
import unnamed.ChatEvent.EnableHeightChange
import unnamed.ChatEvent.MarkAsRead
import unnamed.ChatEvent.ScrollToEnd
import unnamed.ChatViewState
import unnamed.ChatViewState.HistoryLoaded
import unnamed.DispatchTask
import unnamed.HeightChangeListener
import unnamed.LoadState2.Empty
import unnamed.LoadState2.Failure
import unnamed.LoadState2.Idle
import unnamed.LoadState2.Loading
import unnamed.MarkReadCompleteAction

internal class HandleViewStateAction(
    private val fragment: ChatConversationFragment,
    private val viewState: ChatViewState
) : () -> Unit {

    override fun invoke() {
        // The cast throws ClassCastException for any other ChatViewState.
        val viewState = viewState as HistoryLoaded
        when (viewState.historyLoading) {
            Idle -> {
                // Nulling the trigger and clearing every scroll listener stops scrolling from
                // asking for more history; nothing happens when no trigger exists.
                fragment.historyLoadingTrigger?.run {
                    loadTrigger = null
                    recyclerView.clearOnScrollListeners()
                }
            }
            Empty, is Failure -> {
                fragment.historyLoadingTrigger?.run {
                    loadTrigger = null
                    recyclerView.clearOnScrollListeners()
                }
            }
            Loading -> {
                // Removing the pending task before posting a new one keeps at most one
                // DispatchTask queued, so repeated Loading states restart the 50 ms delay instead
                // of stacking.
                fragment.chatActionsListener?.let { fragment.recyclerView.handler.removeCallbacks(it) }
                fragment.chatActionsListener = DispatchTask(5, fragment)
                fragment.recyclerView.handler.postDelayed(fragment.chatActionsListener!!, 50L)
            }
            else -> {}
        }

        val viewState2 = viewState as HistoryLoaded
        // The state's list is replaced with an empty one before the loop, so running this action
        // again on the same state does not repeat the events.
        val eventList = viewState2.eventList.also {
            viewState2.eventList = emptyList()
        }

        eventList.forEach { chatEvent ->
            when (chatEvent) {
                is ScrollToEnd -> {
                    // Passes the last adapter position; with an empty adapter this is -1.
                    fragment.recyclerView.JHZsVwwxATHZYQa(fragment.listAdapter.itemCount - 1)
                }
                is MarkAsRead -> {
                    val viewModel = fragment.viewModel
                    val chatMessages = viewModel.chatMessages
                    // Synchronizing on chatMessages keeps this read from overlapping other code
                    // that locks the same object.
                    val hasUnreadMessages = synchronized(chatMessages) {
                        chatMessages.state.hasUnreadMessages()
                    }
                    // Only one mark-as-read request is sent while the flag is set
                    if (hasUnreadMessages && !viewModel.isMarkingAsRead) {
                        // The flag is set before the request starts, so a second MarkAsRead in
                        // this list or a later state sends no duplicate request.
                        viewModel.isMarkingAsRead = true
                        val schedulers = viewModel.schedulers
                        // In RxJava's CallbackCompletableObserver the first argument is the error
                        // consumer and the second is the completion action.
                        viewModel.chatApi.markAsRead(viewModel.chatId)
                            .qT1dEAEPr3mj(schedulers.io())
                            .EfcVhBKTa1o48OMCgwn4(schedulers.ui())
                            .subscribe(
                                CallbackCompletableObserver(
                                    MarkReadCompleteAction(viewModel),
                                    ActionDispatcher3(6, viewModel)
                                )
                            )
                    }
                }
                EnableHeightChange -> {
                    fragment.recyclerView.JHZsVwwxATHZYQa(fragment.listAdapter.itemCount - 1)
                    // The stored listener marks registration as done, so later EnableHeightChange
                    // events only scroll and never add a second listener.
                    if (fragment.layoutChangeListener == null) {
                        val heightChangeListener =
                            HeightChangeListener(ScrollDownOnHeightChange(fragment), ScrollUpOnHeightChange(fragment))
                        fragment.requireView()
                            .findViewById<CoordinatorLayout>(R.id.chatConversationContent)
                            .addOnLayoutChangeListener(heightChangeListener)
                        fragment.layoutChangeListener = heightChangeListener
                    }
                }
                else -> {}
            }
        }
    }
}

/*
 * Shows the chat list in a RecyclerView whose adapter receives lists from the view model's
 * LiveData, and routes the adapter's click callbacks to dialogs, analytics events and navigation.
 * The adapter is built in onViewCreated, which runs before onActivityCreated, so it already exists
 * when the observers there start pushing lists into it. A second observer clears the survey
 * trigger on archived chats whose ids the view model reports as selected. Results from the bottom
 * sheet and the info dialog come back through the listener callbacks at the end, and each resume
 * starts a survey-details load held by the view model.
 */
package ru.syrivel.lk.chat.list.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.chat.conversation.arguments.ChatConversationArguments
import ru.syrivel.lk.chat.list.model.ChatListViewModel
import ru.syrivel.lk.common.ehrs.util.EhrBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.chat.list.model.ChatStatusModel
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData
import ru.syrivel.lk.fullscreenstories.screen.arguments.FullScreenStoriesArguments
import ru.syrivel.lk.glide.GlideUrlBuilder
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.AppointmentHelpers
import ru.syrivel.lk.chat.list.view.adapter.ChatListAdapter
import unnamed.BookingDestinationBuilder
import unnamed.ChatDoctorCell
import unnamed.DispatchConsumer
import unnamed.DoctorPhotoUrlResolver
import unnamed.LastItemScrollListener
import unnamed.Observer
import unnamed.Provider
import unnamed.showEhrInfoDialog

/**
 * Acts as its own listener for the EHR bottom sheet and the info dialog, so results from both
 * arrive in the callbacks below.
 */
class ChatListFragment : BaseFragment(),
    BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument>,
    InfoDialogFragment.InfoDialogListener {

    @Inject
    lateinit var doctorPhotoUrlResolver: DoctorPhotoUrlResolver

    /**
     * Assigned in onViewCreated; the observers in onActivityCreated read it, so using it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var chatListAdapter: ChatListAdapter
    @Inject
    lateinit var viewModel: ChatListViewModel

    @Inject
    lateinit var glideUrlBuilder: GlideUrlBuilder

    @Inject
    lateinit var bookingDestinationBuilderFactory: Provider<BookingDestinationBuilder>

    override val layoutResId: Int = R.layout.fragment_chats

    override fun onDismissed() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.chatsLiveData.observe(viewLifecycleOwner, Observer { items ->
            if (items != null) {
                // Null emissions are skipped, so the adapter keeps showing the last non-null list.
                chatListAdapter.submitList(items)
            }
        })
        viewModel.selectedIdsLiveData.observe(viewLifecycleOwner, Observer { ids ->
            if (ids != null) {
                // Ids are matched as strings against itemId.toString(), and only archived
                // ChatDoctorCell entries qualify; for example, ids {"42"} matches an archived cell
                // with itemId 42.
                viewModel.chatsLiveData.value.orEmpty().forEach { cell ->
                    if (cell is ChatDoctorCell && cell.model.status == ChatStatusModel.ARCHIVED && ids.contains(cell.model.itemId.toString())) {
                        val itemId = cell.model.itemId
                        // Clear the matching cell in the adapter and redraw it
                        for ((index, item) in chatListAdapter.currentList.withIndex()) {
                            if (item is ChatDoctorCell && item.model.itemId == itemId) {
                                // The model is changed in place rather than through a new list, so
                                // the adapter is told to rebind that row.
                                item.model.surveyTrigger = null
                                chatListAdapter.notifyItemChanged(index)
                                // Only the first adapter row with this itemId is cleared.
                                break
                            }
                        }
                    }
                }
            }
        })
        // Non-null navigation data opens full-screen stories, wrapped in
        // FullScreenStoriesArguments under a fixed bundle key.
        viewModel.onboardingDynamicDelegate.navigationState.observe(viewLifecycleOwner, Observer<FullScreenStoriesNavigationData?> { data ->
            if (data != null) {
                findNavController().navigate(
                        R.id.action_chat_list_to_stories_fullscreen,
                        bundleOf(
                                "FullScreenStoriesFragment_ARG_KEY" to FullScreenStoriesArguments(data)
                        )
                )
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(requireView().findViewById<Toolbar>(R.id.chatsToolbar)) {
            setDisplayHomeAsUpEnabled(true)
        }
        // The lambdas are passed by position, in this order: info dialog, EHR bottom sheet, EHR
        // refresh, booking, and chat click, so reordering them changes which action each adapter
        // event triggers.
        chatListAdapter = ChatListAdapter(
            {
                showEhrInfoDialog()
            }, { BottomSheetListDialogFragment.show(this, viewModel.pagedEhrDelegate.createBottomSheetArguments()) },
            { viewModel.pagedEhrDelegate.refresh() },
            glideUrlBuilder,
            doctorPhotoUrlResolver,
            {
                // The booking event is tracked before navigating to appointment confirmation with
                // a fresh builder from the provider.
                viewModel.eventTracker.track(
                    AnalyticsEvent(
                        "chat_booking_open",
                        AnalyticsParams.of("from", "Chat_list")
                    )
                )
                AppointmentHelpers.navigateToConfirmation(this, bookingDestinationBuilderFactory.get(), viewModel)
            },
            {
                // Here it is the clicked chat's model; its itemId is logged, then passed with the
                // doctor's name and id to the conversation screen.
                viewModel.eventTracker.track(
                    AnalyticsEvent(
                        "chat_click",
                        AnalyticsParams.of("chat_ID", it.itemId.toString())
                    )
                )
                with(it) {
                    findNavController().navigate(
                        R.id.action_chat_list_to_conversation,
                        bundleOf(
                            "ChatConversationFragment_ARG_KEY" to ChatConversationArguments(
                                itemId,
                                doctor.fullName,
                                doctor.doctorId
                            )
                        )
                    )
                }
            }
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = chatListAdapter
            // The scroll listener is given the EHR delegate's showLoading as its callback.
            addOnScrollListener(LastItemScrollListener(viewModel.pagedEhrDelegate::showLoading))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        with(viewModel) {
            // untilCleared ties the subscription to the view model, and because this runs on every
            // resume, each resume adds another subscription. The work runs on the io scheduler and
            // its result is delivered on the main thread.
            untilCleared(
                surveyBlockPreferencesUseCase.screen.getDetails()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.main())
                    .subscribe(DispatchConsumer(8, this))
            )
        }
        super.onResume()
    }

    override fun onDismissed(requestCode: Int) {}

    override fun onNegativeClick(requestCode: Int) {}

    override fun onPositiveClick(requestCode: Int) {
        when (requestCode) {
            // Only request code 2374 leads anywhere; other positive clicks are ignored.
            2374 -> AppointmentHelpers.navigateToAddMedCard(this)
        }
    }

    override fun onCellSelected(argument: BottomSheetCellArgument) {
        // The cast throws ClassCastException if the bottom sheet ever delivers a cell that is not
        // an EhrBottomSheetCellArgument.
        with(argument as EhrBottomSheetCellArgument) {
            // -1 marks the "add new" cell
            if (timestamp == -1L) {
                AppointmentHelpers.navigateToAddMedCard(this@ChatListFragment)
            } else {
                // For every cell other than the add-new one, the timestamp serves as the id of the
                // item to select.
                viewModel.pagedEhrDelegate.selectItemById(timestamp)
            }
        }
    }
}

/*
 * Shows story groups full screen in a ViewPager, one page per group, and drives their progress
 * bars through the view model's delegates. Page selection, drag gestures and callbacks from the
 * adapter's StoryEventsListener all update viewModel.currentPosition and dispatch Initial or
 * Loading progress events, so the view model holds the shared position and group state. Action
 * buttons are tracked and then call, open a URL, advance, jump to a home tab, or load patients for
 * booking. A patient picked in the bottom sheet comes back through onCellSelected and is sent as a
 * fragment result before the screen closes.
 */
package ru.syrivel.lk.fullscreenstories.screen.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import unnamed.io
import unnamed.main
import unnamed.setFragmentResult
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import javax.inject.Inject
import renrerel.kotlin.fragment.callPhone
import renrerel.kotlin.fragment.getColor
import renrerel.kotlin.fragment.openUrl
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.edgetoedge.EdgeToEdgeFragment
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.patients.PatientSelectionBottomSheetBuilder
import ru.syrivel.lk.domain.common.button.OnboardingButtonNavigationScreen
import ru.syrivel.lk.fullscreenstories.common.StoryBookingResult
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesRemoteGroup
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory
import ru.syrivel.lk.fullscreenstories.common.model.StoryAction
import ru.syrivel.lk.fullscreenstories.common.model.StoryBackground
import ru.syrivel.lk.fullscreenstories.common.model.StoryBooking
import ru.syrivel.lk.fullscreenstories.common.model.StoryNavigation
import ru.syrivel.lk.fullscreenstories.common.model.StoryOpenUrl
import ru.syrivel.lk.fullscreenstories.common.model.StoryPhoneCall
import ru.syrivel.lk.fullscreenstories.common.model.StoryShowNext
import ru.syrivel.lk.fullscreenstories.screen.model.FullScreenStoriesViewModel
import ru.syrivel.lk.glide.GlideUrlBuilder
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import ru.syrivel.lk.fullscreenstories.screen.view.StoryPatientsErrorConsumer as ErrorConsumer
import unnamed.EventTracker
import unnamed.FullScreenStoriesAdapter as FullScreenStoriesPagerAdapter
import unnamed.HomeTabSwitcher
import dagger.Lazy as LazyProvider
import unnamed.ListState as NavigationActionType
import unnamed.PageSelectionConsumer
import unnamed.ProgressBarEvent
import ru.syrivel.lk.fullscreenstories.screen.view.StoryPatientsHolder as ResultHolder
import unnamed.StoriesEventObserver
import unnamed.StoryRendererHolder as StoryActionClickHandler
import unnamed.StoryEventTracking
import unnamed.StoryEventsListener
import unnamed.StoryMorphTransition
import unnamed.StoryNavigationEvent
import unnamed.StoryPageTransformer
import unnamed.StoryTransitionInterpolator
import ru.syrivel.lk.fullscreenstories.screen.view.StoryPatientsConsumer as ValueConsumer
import ru.syrivel.lk.fullscreenstories.screen.view.StoryPatientsMapper as ViewModelMapper
import ru.syrivel.lk.fullscreenstories.screen.view.BookingPatientObserver as BookingPatientsObserver
import unnamed.openTab as navigate

/**
 * Also listens to the patient bottom sheet, whose cells carry
 * StoryBookingPatientBottomSheetArguments, so a selected cell can be turned into a booking result.
 */
class FullScreenStoriesFragment : EdgeToEdgeFragment(), BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument> {

    @Inject
    lateinit var homeTabSwitcher: LazyProvider<HomeTabSwitcher>

    @Inject
    lateinit var patientSelectionBuilder: PatientSelectionBottomSheetBuilder

    @Inject
    internal lateinit var viewModel: FullScreenStoriesViewModel

    @Inject
    lateinit var glideUrlBuilder: GlideUrlBuilder

    @Inject
    lateinit var eventTracker: EventTracker

    override val layoutResId: Int = R.layout.fragment_fullscreen_stories
    override val isEdgeToEdgeEnabled = true
    /**
     * Not an override, so it only answers direct callers; the stories screen reports no toolbar.
     */
    fun isToolbarVisible() = false

    /**
     * Resolved on first use and then cached for the fragment's lifetime; the cast fails with
     * ClassCastException if the provider yields another type.
     */
    private val navDataBuilder by lazy { homeTabSwitcher.get() as HomeTabSwitcher }

    private var pageChangeListener: StoryPageChangeListener? = null

    /**
     * Holds the last ViewPager scroll state; -1 matches no ViewPager state, so the over-scroll
     * check in onPageScrolled stays off until a drag starts.
     */
    private var scrollState: Int = -1
    /**
     * Counts zero-offset scroll events during one drag; it is reset whenever the scroll state
     * leaves DRAGGING.
     */
    private var pendingShowNextCount: Int = 0
    /**
     * With the >= check in onPageScrolled, four zero-offset drag events only build up the count (0
     * to 4) and the fifth closes the stories.
     */
    private val maxShowNextCount: Int = 4

    /**
     * Created on first access in onViewCreated and kept by the fragment, so a recreated view gets
     * the same adapter back after onDestroyView detached it.
     */
    private val storiesAdapter by lazy {
        FullScreenStoriesPagerAdapter(
            this,
            viewModel,
            StoriesCallback(),
            StoryActionClickHandler(::onStoryActionButtonClick),
            glideUrlBuilder,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared element enter transition morphs the tapped preview into this screen;
        // scrimColor 0 means no scrim colour is drawn behind it.
        sharedElementEnterTransition = StoryMorphTransition().apply {
            navigationControllerId = R.id.mainNavHostFragment
            fadeDuration = -1
            scrimColor = 0
            setInterpolator(StoryTransitionInterpolator())
        }
        // Flags the screen below in the back stack through its saved state handle, so that
        // destination can read "transition_on_back" when this screen is popped; findNavController
        // requires the fragment to already sit in a NavHost.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "transition_on_back",
            true,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentPosition = viewModel.currentPosition
        // The transition name must equal the current group's id for the shared element transition
        // to match the preview it started from.
        requireView().transitionName =
            viewModel.delegates
                .getGroupState(currentPosition)
                .groupId
        viewPager.run {
            // Keeps two pages on each side of the current one alive, so neighbouring groups are
            // ready when swiped to.
            offscreenPageLimit = 2
            adapter = storiesAdapter
            setPageTransformer(false, StoryPageTransformer())
        }
        pageChangeListener = StoryPageChangeListener()
        // The listener is added before setCurrentItem, so a jump to a non-zero position is
        // reported to it; its position check then finds no change and only refreshes the
        // transition name.
        viewPager.addOnPageChangeListener(pageChangeListener!!)

        // Jumps without smooth scrolling to the group the view model remembers, which also
        // restores the position after the view is recreated.
        viewPager.setCurrentItem(currentPosition, false)
        val shownPosition = viewModel.currentPosition
        // Progress is only started when the delegates are not collapsed.
        if (!viewModel.delegates.collapsed) {
            viewModel.delegates.dispatchProgressEvent(
                shownPosition,
                ProgressBarEvent.Initial,
            )
        }
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are registered again for a new view.
        viewModel.pageChanges.observe(viewLifecycleOwner, PageSelectionConsumer(this))
        viewModel.storyChanges.observe(viewLifecycleOwner, StoriesEventObserver(this))
    }

    override fun onResume() {
        super.onResume()
        val currentPosition = viewModel.currentPosition
        // Runs on every resume, for example after a phone call or browser opened by an action
        // button had paused the story, and sends Initial to the current group unless collapsed.
        if (!viewModel.delegates.collapsed) {
            viewModel.delegates.dispatchProgressEvent(
                currentPosition,
                ProgressBarEvent.Initial,
            )
        }
    }

    internal fun sendBookingResult(patientData: AppointmentPatientData, booking: StoryBooking) {
        // A listener registered for "fullscreen_stories_booking_result" receives the booking
        // params and the chosen patient under the payload key.
        setFragmentResult(
            "fullscreen_stories_booking_result",
            bundleOf(
                "fullscreen_stories_booking_result_payload" to
                    StoryBookingResult(
                        params = booking.params,
                        patientData = patientData,
                    ),
            ),
        )
        // Closing comes after setting the result, so the result is already stored when navigateUp
        // removes this screen.
        closeStories()
    }

    override fun getPrimaryColor(): Int = getColor(R.color.transparent_navigation_bar)

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter and the listener keeps the destroyed view from holding this
        // fragment's adapter and callbacks.
        viewPager.adapter = null
        pageChangeListener?.let(viewPager::removeOnPageChangeListener)
    }

    /**
     * Marks the current group as Loading before leaving, then pops this screen through the
     * navigation controller.
     */
    internal fun closeStories() {
        val currentPosition = viewModel.currentPosition
        viewModel.delegates.dispatchProgressEvent(
            currentPosition,
            ProgressBarEvent.Loading,
        )
        val navController = findNavController()
        navController.navigateUp()
    }

    internal val viewPager
        get() = requireView().findViewById<ViewPager>(R.id.fullScreenStoriesRoot)

    private fun onStoryActionButtonClick(action: StoryAction) {
        // Actions without a tracking event are handled without sending any analytics.
        val event = action.trackingEvent
        if (event != null) {
            StoryEventTracking.track(eventTracker, event)
        }
        // Every branch except StoryNavigation pauses the current story before acting;
        // StoryNavigation closes the screen instead.
        when (action) {
            is StoryBooking -> {
                viewModel.pauseStory()
                // Patients are loaded in the background and published through the holder's live data
                val resultHolder = ResultHolder<Any?>(null)
                // The mapped patients are loaded on the io scheduler and delivered on the main
                // one; untilCleared ties the subscription to the view model, so it is disposed
                // when the view model is cleared rather than with this view.
                val disposable = viewModel.patientsInteractor.getPatients()
                    .flatMap(ViewModelMapper(10, viewModel))
                    .subscribeOn(viewModel.schedulers.io())
                    .observeOn(viewModel.schedulers.main())
                    .subscribe(ValueConsumer(6, resultHolder), ErrorConsumer(4, resultHolder))
                viewModel.untilCleared(disposable)
                val patients = resultHolder.value as LiveData<*>
                // The observer receives the live data, this fragment and the booking, which the
                // patient bottom sheet needs to return the choice to onCellSelected.
                patients.observe(viewLifecycleOwner, BookingPatientsObserver(patients, this, action))
            }

            is StoryPhoneCall -> {
                viewModel.pauseStory()
                callPhone(action.phone)
            }

            is StoryOpenUrl -> {
                viewModel.pauseStory()
                openUrl(action.url)
            }

            is StoryShowNext -> {
                viewModel.pauseStory()
                // A show-next button advances the same way as a failed story creation does,
                // through onNextStory.
                viewModel.onNextStory()
            }

            is StoryNavigation -> {
                // The stories close first; the target tab is then opened on the home navigator.
                closeStories()
                // The when is used as a value, so every OnboardingButtonNavigationScreen must have
                // a branch here; Contacts, Feedback, Chats, Cuprum, Stories and Tests open the
                // More tab with one destination pushed on it, while More alone passes an empty
                // list.
                val data = when (action.screen) {
                    OnboardingButtonNavigationScreen.Appointments ->
                        navDataBuilder.buildTabData(HomeNavigationTab.APPOINTMENTS.itemId, emptyList())

                    OnboardingButtonNavigationScreen.Contacts ->
                        navDataBuilder.buildMoreTabData(
                            listOfNotNull(DestinationData(R.id.action_more_to_contacts, null)),
                        )

                    OnboardingButtonNavigationScreen.Summary ->
                        navDataBuilder.buildSummaryTabData(emptyList())

                    OnboardingButtonNavigationScreen.Referrals ->
                        navDataBuilder.buildReferralsTabData()

                    OnboardingButtonNavigationScreen.Payments ->
                        navDataBuilder.buildPaymentsTabData()

                    OnboardingButtonNavigationScreen.Profile ->
                        navDataBuilder.buildProfileTabData(null)

                    OnboardingButtonNavigationScreen.Feedback ->
                        navDataBuilder.buildMoreTabData(
                            listOfNotNull(DestinationData(R.id.action_more_to_feedback, null)),
                        )

                    OnboardingButtonNavigationScreen.More ->
                        navDataBuilder.buildMoreTabData(emptyList())

                    OnboardingButtonNavigationScreen.Chats ->
                        navDataBuilder.buildMoreTabData(
                            listOfNotNull(DestinationData(R.id.action_more_to_chat, null)),
                        )

                    OnboardingButtonNavigationScreen.Cuprum ->
                        navDataBuilder.buildMoreTabData(
                            listOf(DestinationData(R.id.action_more_to_cuprum, null)),
                        )

                    OnboardingButtonNavigationScreen.Recommendation ->
                        navDataBuilder.buildRecommendationTabData()

                    OnboardingButtonNavigationScreen.Stories ->
                        navDataBuilder.buildMoreTabData(
                            listOf(DestinationData(R.id.action_more_to_stories, null)),
                        )

                    OnboardingButtonNavigationScreen.Tests ->
                        navDataBuilder.buildMoreTabData(
                            listOf(DestinationData(R.id.action_more_to_tests, null)),
                        )
                }
                // When no home navigator is found, nothing is opened and the stories are simply
                // closed.
                StoryPageTransformer.findHomeNavigator(this)?.navigate(data)
            }
        }
    }

    override fun onCellSelected(argument: BottomSheetCellArgument) {
        // The cast throws for any other argument type, so only cells built as
        // StoryBookingPatientBottomSheetArguments, as BookingArgumentsFirst and
        // BookingArgumentsSecond build them, may reach this listener.
        argument as StoryBookingPatientBottomSheetArguments
        sendBookingResult(argument.patientData, argument.storyBooking)
    }

    /**
     * Dismissing the sheet without a choice sends no result and leaves the story paused.
     */
    override fun onDismissed() = Unit

    private inner class StoriesCallback : StoryEventsListener {

        override fun onStoryShown() {
            val currentPosition = viewModel.currentPosition
            if (!viewModel.delegates.collapsed) {
                viewModel.delegates.dispatchProgressEvent(
                    currentPosition,
                    ProgressBarEvent.Initial,
                )
            }
        }

        override fun onStoryNext() {
            // Moving past the current story closes the whole screen.
            closeStories()
        }

        override fun onStoryPrevious() {
            viewModel.pauseStory()
        }

        override fun onStoryClosed() {
            val viewModel = viewModel
            val groupPosition = viewModel.currentPosition
            val delegates = viewModel.delegates
            val currentGroupState = delegates.getGroupState(groupPosition)
            // For example, with activeStoryPosition 3 the group state becomes 2 and an IndexEvent
            // for the same group follows; with 0 in group 2 and a previous group present, a
            // CountEvent with count 1 is sent.
            val positionState = currentGroupState
                .run {
                    if (activeStoryPosition > 0) {
                        // Step back to the previous story of this group
                        delegates.setGroupState(
                            groupPosition,
                            copy(activeStoryPosition = activeStoryPosition - 1),
                        )
                        StoryNavigationEvent.IndexEvent(
                            index = groupPosition,
                        )
                    } else if (hasPreviousGroup) {
                        // Switch to the previous group
                        StoryNavigationEvent.CountEvent(
                            count = groupPosition - 1,
                        )
                    } else {
                        // There's no story to show before this one
                        StoryNavigationEvent.ActionEvent(
                            action = NavigationActionType.Loading,
                        )
                    }
                }
            // The group state is stored before this call, so the view model already sees the
            // decreased story position when it handles the IndexEvent.
            viewModel.handleNavigation(positionState)
        }

        override fun onUnknownStory(story: FullScreenStory.UnknownStory) {
            val viewModel = viewModel
            val transitionName = story.transitionName
            val storyId = story.id
            // Replaces all groups with a single group holding only this story
            val stories = listOf(
                FullScreenStory.UnknownStory(storyId, transitionName, StoryBackground.Loader),
            )
            val group = FullScreenStoriesRemoteGroup(storyId, transitionName, stories)
            // Groups are replaced before loading, so loadGroup runs on the only group now present.
            viewModel.delegates.replaceGroups(listOf(group))
            viewModel.loadGroup(group)
        }

        override fun onCurrentStoryCreationFailed() {
            // A story that fails to build is skipped instead of blocking the group.
            viewModel.onNextStory()
        }
    }

    private inner class StoryPageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Repeated drag events without any offset mean the user pulls past the edge
            if (scrollState == ViewPager.SCROLL_STATE_DRAGGING && positionOffset == 0f) {
                // Reset here as well, so a new drag starts counting from zero after the screen
                // begins to close.
                if (pendingShowNextCount >= maxShowNextCount) {
                    scrollState = -1
                    pendingShowNextCount = 0
                    closeStories()
                } else {
                    pendingShowNextCount++
                }
            }
        }

        override fun onPageSelected(position: Int) {
            val viewModel = viewModel
            // Runs the progress updates only when the position really changes; re-selecting the
            // stored position just refreshes the transition name below.
            if (viewModel.currentPosition != position) {
                viewModel.currentPosition = position
                // lastIndex is -1 when there are no delegates, which skips the loop.
                val positionsCount = viewModel.delegates.progressBarEventsDelegates.lastIndex
                if (positionsCount >= 0) {
                    (0..positionsCount).forEach { index ->
                        if (index == position) {
                            if (!viewModel.delegates.collapsed) {
                                viewModel.delegates.dispatchProgressEvent(
                                    index,
                                    ProgressBarEvent.Initial,
                                )
                            }
                        } else {
                            viewModel.delegates.dispatchProgressEvent(
                                index,
                                ProgressBarEvent.Loading,
                            )
                        }
                    }
                }
                viewModel.onPageChanged(position)
            }
            // Updated on every selection so that returning from the screen morphs back into the
            // group now shown.
            requireView().transitionName =
                this@FullScreenStoriesFragment.viewModel.delegates
                    .getGroupState(position)
                    .groupId
        }

        @SuppressLint("SwitchIntDef")
        override fun onPageScrollStateChanged(state: Int) {
            scrollState = state
            if (state != ViewPager.SCROLL_STATE_DRAGGING) {
                // Leaving the drag state ends over-scroll counting, so a later drag needs five
                // fresh zero-offset events again.
                pendingShowNextCount = 0
            }
            when (state) {
                ViewPager.SCROLL_STATE_IDLE -> {
                    // Once scrolling settles, progress is restarted for the group now current,
                    // unless collapsed.
                    val currentPosition = viewModel.currentPosition
                    if (!viewModel.delegates.collapsed) {
                        viewModel.delegates.dispatchProgressEvent(
                            currentPosition,
                            ProgressBarEvent.Initial,
                        )
                    }
                }

                ViewPager.SCROLL_STATE_DRAGGING -> {
                    // Any drag pauses the story, whether it turns into a page change or not.
                    viewModel.pauseStory()
                }
            }
        }
    }
}

/*
 * Drives a full-screen story pager. It keeps one view-state holder and one progress-bar holder per
 * story group, and serves them to a pager through PageSource. On construction it builds those
 * holders from the navigation data, records the active group and tracks its current story. It also
 * schedules a load when the last group is remote. onNextStory picks the next step: another story
 * in the same group, the next page, or a final state. handleNavigation turns that step into
 * progress events, analytics, or published values. Progress and navigation read currentPosition,
 * which is assigned here only during construction.
 */
package ru.syrivel.lk.fullscreenstories.screen.model

import unnamed.Single
import java.util.concurrent.TimeUnit
import renrerel.kotlin.rx.subscribeSingle
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesRemoteGroup
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory
import androidx.lifecycle.LiveData
import unnamed.AppointmentSourceProvider
import unnamed.BaseViewModel
import unnamed.EventTracker
import unnamed.GatewayHolder2
import unnamed.GroupedDelegatesController
import unnamed.IsUserAuthorizedUseCase
import unnamed.ListState
import unnamed.PageSource
import unnamed.Provider
import unnamed.ProgressBarEvent
import unnamed.SourceHolder
import unnamed.StateHolder
import unnamed.StoriesErrorHandler
import unnamed.StoriesGroupViewState
import unnamed.SwitchedCallback
import unnamed.StoryNavigationEvent
import unnamed.AppHelpers2.Companion.logStoryAnalyticEvent

internal class FullScreenStoriesViewModel(
        initialData: FullScreenStoriesNavigationData,
        val getEhrListUseCase: SourceHolder,
        val isUserAuthorizedUseCase: IsUserAuthorizedUseCase,
        val schedulers: AppointmentSourceProvider,
        private val interactor: Provider<GatewayHolder2>,
        private val eventTracker: EventTracker
) : BaseViewModel(), PageSource {

    /**
     * Index of the group on screen; onNextStory and resetCurrentGroupProgress read it.
     */
    var currentPosition = 0

    val delegates = GroupedDelegatesController()

    /**
     * Carries a requested page index; stays null until a CountEvent targets a page other than
     * currentPosition.
     */
    private val currentPageSubject = StateHolder<Int?>(null)
    val pageChanges = currentPageSubject.observable

    /**
     * Receives the action published after the last story of the last group ends.
     */
    private val selectedStorySubject = StateHolder<ListState?>(null)
    val storyChanges = selectedStorySubject.observable

    init {
        initialData.groups.let {
            val groupDelegates = ArrayList<StateHolder<StoriesGroupViewState>>()
            val progressBarEvents = ArrayList<StateHolder<ProgressBarEvent?>>()
            // Both lists are filled with one entry per group, so index i in each always refers to
            // the same group.
            delegates.groupDelegates = groupDelegates
            delegates.progressBarEventsDelegates = progressBarEvents
            it.forEachIndexed { index, group ->
                progressBarEvents.add(index, StateHolder<ProgressBarEvent?>(null))
                // Example with three groups: index 0 gets hasPreviousGroup false and hasNextGroup
                // true, index 2 gets hasPreviousGroup true and hasNextGroup false.
                groupDelegates.add(index, StateHolder(StoriesGroupViewState(
                        group = group,
                        activeStoryPosition = 0,
                        hasNextGroup = index != it.lastIndex,
                        hasPreviousGroup = index != 0
                )))
            }
            // The argument also stores the starting group in currentPosition before that group's
            // active story is tracked.
            trackStory(initialData.activeGroupPosition.also { position ->
                currentPosition = position
            })
            // A remote group at the end is loaded shortly after the screen opens
            it.last().let { lastGroup ->
                if (lastGroup is FullScreenStoriesRemoteGroup) {
                    // The 200 ms delay is disposed together with the view model through
                    // untilCleared.
                    Single.timer(200L, TimeUnit.MILLISECONDS)
                            .subscribeSingle {
                                loadRemoteGroup(lastGroup)
                            }
                            .untilCleared()
                }
            }
        }
    }

    /**
     * A position outside the group list throws IndexOutOfBoundsException, and so does the same
     * position in getPageItem.
     */
    override fun getCachedItem(position: Int): LiveData<ProgressBarEvent?> =
            delegates.progressBarEventsDelegates[position].observable

    override fun getPageItem(position: Int): LiveData<StoriesGroupViewState> =
            delegates.groupDelegates[position].observable

    override fun size(): Int = delegates.groupDelegates.size

    fun resetCurrentGroupProgress() {
        delegates.dispatchProgressEvent(currentPosition, ProgressBarEvent.Empty)
    }

    fun onNextStory() {
        val groupPosition = currentPosition
        val group = delegates.getGroupState(groupPosition)
        val groupData = group.group
        val groupStories = groupData.stories
        val storiesSize = groupStories.size
        val lastStoryPosition = storiesSize - 1
        val groupState = group
        val activeStoryPosition = group.activeStoryPosition


        // Example: a group of 3 stories gives lastStoryPosition 2. With the active story at 1, the
        // state is replaced with active 2 and an IndexEvent follows; with active 2, the group
        // flags decide.
        val uiEvent = if (activeStoryPosition < lastStoryPosition) {
            delegates.setGroupState(groupPosition, StoriesGroupViewState(
                    group = groupData,
                    activeStoryPosition = activeStoryPosition + 1,
                    hasPreviousGroup = groupState.hasPreviousGroup,
                    hasNextGroup = groupState.hasNextGroup
            ))
            StoryNavigationEvent.IndexEvent(groupPosition)
        } else {
            if (group.hasNextGroup) {
                StoryNavigationEvent.CountEvent(groupPosition + 1)
            } else {
                StoryNavigationEvent.ActionEvent(ListState.Idle)
            }
        }

        handleNavigation(uiEvent)
    }

    fun handleNavigation(e: StoryNavigationEvent) {
        when (e) {
            is StoryNavigationEvent.IndexEvent -> {
                val position = e.index
                // Once loadRemoteGroup sets collapsed, progress is not restarted, so the Loading
                // events stay in place.
                if (!delegates.collapsed) {
                    delegates.dispatchProgressEvent(
                            position,
                            ProgressBarEvent.Initial
                    )
                }
                trackStory(position)
            }
            is StoryNavigationEvent.CountEvent -> {
                val position = e.count
                // A request for the page already current publishes nothing.
                if (currentPosition != position) {
                    currentPageSubject.value = position
                }
            }
            is StoryNavigationEvent.ActionEvent -> {
                selectedStorySubject.value = e.action
            }
        }
    }

    /**
     * Marks every group's progress as Loading, then requests banners on referralSource and
     * delivers results on appointmentSource. Successes go to SwitchedCallback and failures to
     * StoriesErrorHandler.
     */
    fun loadRemoteGroup(group: FullScreenStoriesRemoteGroup) {
        delegates.run {
            collapsed = true
            (0..progressBarEventsDelegates.lastIndex).forEach {
                dispatchProgressEvent(it, ProgressBarEvent.Loading)
            }
        }
        interactor.get().loadBanners(
                groupId = group.groupId,
                transitionName = group.transitionName
        )
                .subscribeOn(schedulers.referralSource)
                .observeOn(schedulers.appointmentSource)
                .subscribe(SwitchedCallback(7, this), StoriesErrorHandler(this, group, 0))
                .untilCleared()
    }

    /**
     * Logs the analytic event of the active story in the group at position, if it has one. A
     * BannerStory with needTracking then triggers dismissBanner and checkBonusInfo with its
     * bannerGroupId. Each active story must be a FullScreenStory, or the cast throws.
     */
    fun trackStory(position: Int) {
        delegates.run {
            val events = getGroupState(position).let { groupState ->
                (groupState.group.stories[groupState.activeStoryPosition] as FullScreenStory).analyticEvent
            }
            events?.also { eventTracker.logStoryAnalyticEvent(it) }
            getGroupState(position).let { groupState ->
                (groupState.group.stories[groupState.activeStoryPosition] as FullScreenStory)
            }
        }.let {
            (it as? FullScreenStory.BannerStory)?.takeIf {
                it.needTracking
            }?.run {
                this.bannerGroupId to this.bannerGroupPriority
            }
        }?.run {
            // run returns checkBonusInfo's result, so that stream is subscribed below with no
            // handlers.
            interactor.get().run {
                dismissBanner(first)
                checkBonusInfo(first)
            }
                    .subscribeOn(schedulers.referralSource)
                    .subscribe()
        }
    }
}

package ru.syrivel.lk.fullscreenstories.screen.view

import io.reactivex.Single
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesRemoteGroup
import ru.syrivel.lk.fullscreenstories.common.model.GroupMetadata
import ru.syrivel.lk.fullscreenstories.common.model.StoryAction
import ru.syrivel.lk.fullscreenstories.common.model.StoryAnalyticEvent
import ru.syrivel.lk.fullscreenstories.common.model.StoryBooking
import ru.syrivel.lk.fullscreenstories.common.model.StoryPhoneCall
import ru.syrivel.lk.fullscreenstories.screen.model.FullScreenStoriesViewModel
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import unnamed.GroupedDelegatesController
import unnamed.NavigationIntents
import unnamed.SourceHolder
import unnamed.StoryMorphTransition
import unnamed.TabBuilder

// What FullScreenStoriesFragment calls, in terms of the classes the build has.

internal val StoryAction.trackingEvent: StoryAnalyticEvent? get() = analyticEvent

internal val StoryPhoneCall.phone: String get() = phoneNumber

internal val HomeNavigationTab.itemId: Int get() = id

internal fun NavigationIntents.buildTabData(tabId: Int, destinations: List<DestinationData>) = tabIntent(tabId, destinations)
internal fun NavigationIntents.buildMoreTabData(destinations: List<DestinationData>) = moreIntent(destinations)
internal fun NavigationIntents.buildSummaryTabData(destinations: List<DestinationData>) = summaryIntent(destinations)
internal fun NavigationIntents.buildReferralsTabData() = referralsIntent()
internal fun NavigationIntents.buildPaymentsTabData() = paymentsIntent()
internal fun NavigationIntents.buildProfileTabData(block: (TabBuilder.() -> Unit)?) = profileIntent(block)
internal fun NavigationIntents.buildRecommendationTabData() = withRecommendations()

/** Stops the current group's progress (its bar gets Empty). */
internal fun FullScreenStoriesViewModel.pauseStory() = resetCurrentGroupProgress()

/** A newly selected group's current story is tracked. */
internal fun FullScreenStoriesViewModel.onPageChanged(position: Int) = trackStory(position)

internal fun FullScreenStoriesViewModel.loadGroup(group: FullScreenStoriesRemoteGroup) = loadRemoteGroup(group)

/** The groups' states take the given groups, one per existing page. */
internal fun GroupedDelegatesController.replaceGroups(groups: List<GroupMetadata>) = bindGroups(groups)

internal val FullScreenStoriesViewModel.patientsInteractor: SourceHolder get() = getEhrListUseCase

/** The patients the story booking can be made for: the user's EHRs. */
internal fun SourceHolder.getPatients(): Single<List<EhrModel>> = source.getEhrList()

internal val FullScreenStoriesFragment.patientSelectionBottomSheetBuilder get() = patientSelectionBuilder

internal fun FullScreenStoriesFragment.makeBookingWithPatient(patientData: AppointmentPatientData, booking: StoryBooking) =
    sendBookingResult(patientData, booking)

/** The view the story transition is drawn in. */
internal var StoryMorphTransition.navigationControllerId: Int
    get() = drawingViewId
    set(value) { drawingViewId = value }

/** The story transition's length in ms; -1 keeps the default. */
internal var StoryMorphTransition.fadeDuration: Long
    get() = duration
    set(value) { duration = value }

package ru.syrivel.lk.contacts.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.contacts.model.ContactsDepartmentsViewModelDelegate
import ru.syrivel.lk.domain.common.location.LocationModel
import ru.syrivel.lk.domain.departments.model.DepartmentModel
import ru.syrivel.lk.map.argument.DepartmentFullScreenMapLocationObservingMode
import unnamed.AnalyticsEvent
import unnamed.AnnouncementBannerUseCase
import unnamed.AppointmentsViewModel
import unnamed.BundleFactory
import unnamed.ContactsState
import unnamed.DepartmentsMapArgumentsFactory
import unnamed.DialogTransactions
import unnamed.LocationState
import unnamed.ServiceNameResolver

/** A navigation argument pair as the destination's bundle. */
internal fun Pair<String, Any?>.toBundle(): Bundle = BundleFactory.fromPair(this)

internal fun DialogTransactions.prepareDialog(dialog: Fragment, arguments: Bundle, manager: FragmentManager) =
    prepare(dialog, arguments, manager)

/** The names the contacts screen calls its view model's parts by. */
internal val AppointmentsViewModel.departmentsDelegate get() = view

internal val AppointmentsViewModel.analytics get() = sessionService

internal val AppointmentsViewModel.resourceProvider get() = resources

internal val AppointmentsViewModel.announcementsDelegate get() = announcementDelegate

internal fun AnnouncementBannerUseCase.bannerVisibility() = getBannerVisibility()

/** Retry and reload both load the departments again. */
internal fun AppointmentsViewModel.refresh() = reloadDepartments()

internal fun AppointmentsViewModel.reloadDepartmentsData() = reloadDepartments()

/** The service's contacts of the last complete update (the contacts block is shown only after one). */
internal val ContactsDepartmentsViewModelDelegate.serviceInfo: ContactsState get() = checkNotNull(lastContactsState)

/** The service phone as the contacts screen shows and dials it. */
internal fun ServiceNameResolver.decorate(serviceInfo: ContactsState) = resolveServiceName(serviceInfo)

internal val AnalyticsEventsFactory.contactsButtonClick get() = AnalyticsEvent("Contacts Button Click", null)

internal val AnalyticsEventsFactory.contactsRetryClick get() = AnalyticsEvent("Contacts Retry Click", null)

internal val LocationState?.location: LocationModel? get() = this?.location

/** The location is the user's own when it was available at the last read. */
internal val LocationState?.isUserLocation get() = this?.locationAvailable == true

/** The full-screen map's arguments with the default toolbar (the map's own title and markers). */
internal fun DepartmentsMapArgumentsFactory.createArguments(
    userLocation: LocationModel?,
    currentLocation: LocationModel?,
    departments: List<DepartmentModel>,
    source: AnalyticsEventsFactory.MapSource,
    hideBackButton: Boolean,
    mode: DepartmentFullScreenMapLocationObservingMode
) = createArgumentsForDefaultToolbar(this, userLocation, checkNotNull(currentLocation), departments, source, hideBackButton, mode)

package ru.syrivel.lk.appointments.search.view

import ru.syrivel.lk.telemed.communicationType.view.CommunicationTypeChooseArguments
import unnamed.AppointmentSourceProvider
import unnamed.ConfigurableTestAdapter
import unnamed.DoctorPhotoLoader
import unnamed.ItemsAdapter
import unnamed.MedicalViewModelImpl
import unnamed.SessionService

// The visits search screen's names for what the build's classes have under other names.

/** The adapter's appointments constructor, by the names the screen passes (same order). */
internal fun ConfigurableTestAdapter(
    retryClick: () -> Unit,
    tryAgainClick: () -> Unit,
    doctorPhotoDelegate: DoctorPhotoLoader,
    scheduleClick: (Long) -> Unit,
    goToTelemedRoomClick: (String, String, List<String>, Long, String, String, String, String) -> Unit,
    updateList: () -> Unit,
    sourceProvider: AppointmentSourceProvider
): ItemsAdapter = ConfigurableTestAdapter(
    retryClick, tryAgainClick, doctorPhotoDelegate, scheduleClick, goToTelemedRoomClick, updateList, sourceProvider
)

/** The telemed screen's arguments, by the names the screen passes (the list cell's values, same order). */
internal fun CommunicationTypeChooseArguments(
    appointmentId: String,
    phoneNumber: String?,
    documents: List<String>,
    lastSync: Long,
    firstName: String,
    lastName: String?,
    doctorId: String?,
    doctorName: String?
) = CommunicationTypeChooseArguments(
    appointmentId, phoneNumber.orEmpty(), documents, lastSync, firstName, lastName, doctorId.orEmpty(), doctorName.orEmpty()
)

/** Retry of a failed page (the next-page error and zero-data buttons). */
internal fun MedicalViewModelImpl.retryAfterError() = viewModel.retryAfterError()

internal val MedicalViewModelImpl.analytics: SessionService get() = eventTracker

// The screen event, sent as the other searches send theirs.

package ru.syrivel.lk.telemed.communicationType.view

import androidx.fragment.app.Fragment
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.telemed.room.view.args.TelemedRoomArguments
import unnamed.ActivityPermissionRequester
import unnamed.BooleanResultCallback
import unnamed.CommunicationTypeChooseCell
import unnamed.EventTracker
import unnamed.SpannableHelper
import unnamed.TelemedCommunicationTypeCell
import unnamed.showInfoDialog

// The communication type screen's names for what the build's classes have under other names.

internal typealias CommunicationTypeElement = CommunicationTypeChooseCell

internal val TelemedCommunicationTypeCell.analytics: EventTracker get() = eventTracker

internal val AnalyticsEventsFactory.TelemedInitializingConnectionType.value: String get() = paramValue

// The room's arguments carry on what the visit passed here, in the same order.
internal val CommunicationTypeChooseArguments.roomId: String get() = doctorPhotoUrl
internal val CommunicationTypeChooseArguments.prompt: List<String> get() = speciality

/** The room's arguments by the names the screen passes (TelemedRoomArguments' order). */
internal fun TelemedRoomArguments(
    roomId: String,
    doctorName: String,
    prompt: List<String>,
    appointmentId: Long,
    appointmentDate: String,
    appointmentTime: String?,
    appointmentTypeName: String,
    telemedLink: String,
    isVideoCall: Boolean
) = TelemedRoomArguments(
    roomId, doctorName, prompt, appointmentId, appointmentDate, appointmentTime, appointmentTypeName, telemedLink, isVideoCall
)

/** A two-button info dialog whose clicks come back to [listener] with [requestCode]. */
internal fun showInfoDialog(
    listener: Fragment,
    requestCode: Int,
    titleRes: Int,
    messageRes: Int,
    message: String?,
    positiveButtonText: Int,
    negativeButtonText: Int
) = listener.showInfoDialog(requestCode, titleRes, messageRes, message, positiveButtonText, negativeButtonText)

/** Requests the permission, or calls [onPermissionDenied] when a rationale should be shown first. */
internal fun launchIfPermitted(
    fragment: Fragment,
    launcher: ActivityPermissionRequester.PermissionRequest,
    onPermissionDenied: () -> Unit
) = with(SpannableHelper) { fragment.launchIfPermitted(launcher, onPermissionDenied) }

/** The permission result callback by the names the screen passes. */
internal fun BooleanResultCallback(onFalse: () -> Unit, onTrue: () -> Unit) = BooleanResultCallback(onFalse, onTrue)

/** The permissions result consumer by the name the screen passes (a Java class takes no named arguments). */
internal fun PermissionResultConsumer(fragment: CommunicationTypeChooseFragment) = unnamed.PermissionResultConsumer(fragment)

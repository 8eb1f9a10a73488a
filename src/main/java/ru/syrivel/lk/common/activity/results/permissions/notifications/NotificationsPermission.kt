/*
 * Builds a notification-permission requester for a fragment and turns the outcome into a Sentinel
 * status for the default push channel. On API 33 and later it requests POST_NOTIFICATIONS. One
 * boolean outcome reports Absent, and the other reads the channel status through getChannelStatus.
 * isDefaultChannelEnabled runs the same check without making a request.
 */
package ru.syrivel.lk.common.activity.results.permissions.notifications

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import ru.avapeter.selfservice.R
import unnamed.ActivityPermissionRequester
import unnamed.BooleanResultCallback
import unnamed.PermissionCallback
import unnamed.RequestPermissionContract
import unnamed.Sentinel

fun notificationsChannelPermission(owner: Fragment, callback: PermissionCallback): ActivityPermissionRequester {
  val receivedCallback = BooleanResultCallback({ callback.onResult(Sentinel.Absent) }, {
    // The context and channel are read only when the result arrives, so the status reflects any
    // settings the user changed in the meantime; requireContext throws if the fragment is detached
    // by then.
    val managerCompat = NotificationManagerCompat.from(owner.requireContext())
    val channelId = owner.requireContext().getString(R.string.push_channel_default_id)
    val status = getChannelStatus(managerCompat, channelId)
    callback.onResult(status)
  })

  val activity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    ActivityPermissionRequester(
      owner,
      Manifest.permission.POST_NOTIFICATIONS,
      receivedCallback,
      RequestPermissionContract()
    )
  } else {
    ActivityPermissionRequester(
      owner,
      "",
      receivedCallback,
      RequestPermissionContract()
    )
  }

  return activity
}

// Absent when notifications or the channel are switched off, Ready when the channel does not exist yet,
// Pending when notifications can be shown (always the case before API 26 once notifications are on).
fun getChannelStatus(manager: NotificationManagerCompat, channelId: String): Sentinel {
  val enabled = manager.areNotificationsEnabled()
  if (!enabled) return Sentinel.Absent

  val channel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    manager.getNotificationChannelCompat(channelId)
  } else null

  // A missing channel yields false here, so it falls through to Ready rather than Absent.
  val importanceNone = if (channel != null) channel.importance == NotificationManager.IMPORTANCE_NONE else false

  val status = when {
    Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> Sentinel.Pending
    channel == null -> Sentinel.Ready
    importanceNone -> Sentinel.Absent
    else -> Sentinel.Pending
  }

  return status
}

fun isDefaultChannelEnabled(context: Context): Boolean {
  val channelId = context.getString(R.string.push_channel_default_id)
  val managerCompat = NotificationManagerCompat.from(context)
  val status = getChannelStatus(managerCompat, channelId)
  // Only Pending counts as enabled, so a channel that has not been created yet (Ready) returns
  // false.
  return status == Sentinel.Pending
}

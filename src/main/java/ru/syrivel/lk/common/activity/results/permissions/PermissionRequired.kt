package ru.syrivel.lk.common.activity.results.permissions

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import unnamed.ActivityPermissionRequester

/** One runtime permission's request, registered on [activity]; [callback] gets whether it was granted. */
fun PermissionRequired(
    activity: ActivityResultCaller,
    permission: String,
    callback: ActivityResultCallback<Boolean>
) = ActivityPermissionRequester(activity, permission, callback)

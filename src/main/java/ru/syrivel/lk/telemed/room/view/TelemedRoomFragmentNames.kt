/*
 * These extension properties let the room's click pieces reach the fragment's permission and
 * camera launchers under shorter names, and each returns the existing member unchanged. A camera
 * permission request goes through enableCameraLauncher: its launcher takes an array of permission
 * strings, and input supplies that array. A picture goes through cameraLauncher, whose launcher
 * takes a Uri.
 */
package ru.syrivel.lk.telemed.room.view

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import ru.syrivel.lk.telemed.room.view.custom.CheckableImageView
import unnamed.PermissionRequestDelegate
import unnamed.UriPickerDelegate

// The names under which the room's click pieces (TelemedRoomFragmentSetupButtonListeners1/2,
// TelemedRoomFragmentTakePictureUri, TelemedRoomFragmentWithAudioPermissions2) reach the fragment's members.

internal val CheckableImageView.checked: Boolean get() = isChecked

internal val TelemedRoomFragment.enableCameraLauncher: PermissionRequestDelegate.LauncherState get() = enableCamera

internal val PermissionRequestDelegate.LauncherState.launcher: ActivityResultLauncher<Array<String>> get() = internalLauncher

internal val PermissionRequestDelegate.LauncherState.input: Array<String> get() = launcherPermission

internal val TelemedRoomFragment.cameraLauncher: UriPickerDelegate.LauncherHolder get() = camera

internal val UriPickerDelegate.LauncherHolder.launcher: ActivityResultLauncher<Uri> get() = internalLauncher

internal fun TelemedRoomFragment.showAudioPermissionDeniedDialog() = showAudioPermissionDenied()

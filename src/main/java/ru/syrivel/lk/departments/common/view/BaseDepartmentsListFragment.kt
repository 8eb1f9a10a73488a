/*
 * Asks for location access on a department list screen. On first creation it checks both location
 * permissions. If either is missing and the view model and the checkable state allow, it shows an
 * explanation dialog, and the dialog's positive button starts the system request. When the request
 * returns with its first permission granted, the view model reloads history and departments.
 * Subclasses supply the view model and the checkable state.
 */
package ru.syrivel.lk.departments.common.view

import android.Manifest
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.view.View
import renrerel.kotlin.fragment.hasPermission
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.AppointmentsViewModel
import unnamed.TransitNavigationStateStorage
import unnamed.onLocationPermissionsRequested
import unnamed.showInfoDialog

abstract class BaseDepartmentsListFragment(
) : BaseFragment(),
    InfoDialogFragment.InfoDialogListener {

    protected abstract fun getDepartmentsViewModel(): AppointmentsViewModel

    protected abstract fun locationCheckable(): TransitNavigationStateStorage

    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    protected open fun requestLocationPermissions() {
        // Every permission must be granted: with coarse granted but fine denied, the check goes on
        // to the dialog conditions.
        val allPermissionsGranted = locationPermissions.all { hasPermission(it) }

        // The checks stop at the first false, so the view model is queried only when a permission
        // is missing.
        if (!allPermissionsGranted
            && getDepartmentsViewModel().isCancelAllowed()
            && !getDepartmentsViewModel().isAnnouncementVisible()
            && !locationCheckable().isChecked
        ) {
            showInfoDialog(
                LOCATION_PERMISSION_DIALOG,
                R.string.location_permission_title,
                R.string.location_permission_content,
                null,
                R.string.ok
            )
        }
    }

    override fun onPositiveClick(requestCode: Int) {
        when (requestCode) {
            LOCATION_PERMISSION_DIALOG -> {
                // PERMISSION_REQUEST_CODE routes the answer to onRequestPermissionsResult below;
                // the dialog code is used only in the dialog callbacks.
                requestPermissions(locationPermissions, PERMISSION_REQUEST_CODE)
                getDepartmentsViewModel().onLocationPermissionsRequested()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null bundle means the fragment is being recreated, for example after rotation, so
        // the dialog is not shown again.
        if (savedInstanceState == null) {
            requestLocationPermissions()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // Only the first result is checked, which is coarse location given the array
                // order. An empty array, as on a cancelled request, reloads nothing.
                if (grantResults.firstOrNull() == PERMISSION_GRANTED) {
                    getDepartmentsViewModel().reloadHistory()
                    getDepartmentsViewModel().reloadDepartments()
                }
            }
        }
    }

    /**
     * Declining the dialog makes no system request.
     */
    override fun onNegativeClick(requestCode: Int) {}

    fun onNeutralClick(requestCode: Int) {}

    override fun onDismissed(resultCode: Int) {}

    /** Set by a retry, before the reload it asks for. */
    protected var retryRequested = false

    protected open fun onRetryClick() {}

    /** Asks for the permissions without what a screen shows first. */
    protected open fun requestLocationPermissionsBase() = requestLocationPermissions()

    companion object {
        private const val PERMISSION_REQUEST_CODE = 10000
        private const val LOCATION_PERMISSION_DIALOG = 10001
    }
}

package ru.syrivel.lk.versionlock

import android.os.Bundle
import android.view.View
import kotlinx.android.synthetic.main.fragment_app_version_lock.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.openStorePage
import unnamed.ViewUtils2.setOnClick

/**
 * Lock screen shown in place of the app's normal content; its only action sends the user to the
 * store page.
 */
class AppVersionLockFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_app_version_lock

    override val isEventBusEnabled: Boolean
        get() = false

    override val isLoading: Boolean
        get() {
            // Any read of this property closes every activity in the task.
            requireActivity().finishAffinity()
            return true
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opens the store page for this app's own package name.
        button.setOnClick {
            val context = requireContext()
            context.openStorePage(context.packageName)
        }
    }
}

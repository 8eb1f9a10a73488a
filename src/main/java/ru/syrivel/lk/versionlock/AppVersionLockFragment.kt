/*
 * Shows a blocking screen whose button opens the store page for this app's own package name, while
 * back exits the whole task instead of going to an earlier screen.
 */
package ru.syrivel.lk.versionlock

import android.os.Bundle
import android.view.View
import kotlinx.android.synthetic.main.fragment_app_version_lock.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.openInStore
import unnamed.setOnClick

class AppVersionLockFragment : BaseFragment() {

    override val layoutResId: Int
        get() = R.layout.fragment_app_version_lock

    override val eventBusEnabled: Boolean
        get() = false

    override fun onBackPressed(): Boolean {
        // Back closes every activity in the task.
        requireActivity().finishAffinity()
        // Returning true reports the back press as handled.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        button.setOnClick {
            val context = requireContext()
            context.openInStore(context.packageName)
        }
    }
}

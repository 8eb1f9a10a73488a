package ru.syrivel.lk.auth.support.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.showBackButton

/**
 * The support login screen that the debug screen opens (its button; nothing in this version opens the debug screen).
 * Its form's view model (SupportLoginModule over CredentialsFormViewModel) stays out of the build, so the screen is its
 * toolbar with the way back.
 */
class SupportLoginFragment : BaseFragment() {
    override val layoutResId: Int
        get() = R.layout.fragment_support_login

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view.findViewById<Toolbar>(R.id.toolbar)) { showBackButton(true) }
    }
}

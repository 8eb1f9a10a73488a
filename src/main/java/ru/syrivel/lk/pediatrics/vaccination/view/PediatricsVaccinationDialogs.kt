package ru.syrivel.lk.pediatrics.vaccination.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment
import unnamed.prepareDialog as prepareDialogOf

// What the children's vaccination page and its image dialog call in a form the tree does not have.

/** Sets the dialog's arguments and opens a transaction on the manager. */
internal fun prepareDialog(dialog: Fragment, arguments: Bundle, manager: FragmentManager): FragmentTransaction =
    dialog.prepareDialogOf(arguments, manager)

/** Closes the dialog. */
internal fun BaseDialogAndroidXFragment.exitScreen() = dismiss()

/** Set-up of the dialog after its style; what else it set is lost, the style is set by the caller. */
internal fun BaseDialogAndroidXFragment.initDialog() = Unit

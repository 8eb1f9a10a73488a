/*
 * Closes the error dialog shown under its tag in the fragment's child manager, if there is one. It
 * then navigates from the payments list to the feedback screen.
 */
package ru.syrivel.lk.payments.list.view

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import ru.avapeter.selfservice.R
import unnamed.openTab as navigate

class SupportActionFunction(
    private val fragment: PaymentsListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.childFragmentManager
            .findFragmentByTag("ErrorDialogFragment_TAG")
            ?.let { it as? DialogFragment }
            ?.dismiss()
        fragment.findNavController()
            .navigate(R.id.action_payments_list_fragment_to_feedback)
    }
}

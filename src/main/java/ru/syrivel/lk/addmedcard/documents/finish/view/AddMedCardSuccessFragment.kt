/*
 * Shows the last screen of the add-card flow. Both the button tap and the isLoading override
 * navigate along the same exit action, so either path leaves the flow the same way and returns to
 * wherever that action leads.
 */
package ru.syrivel.lk.addmedcard.documents.finish.view

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment

import unnamed.setOnClick

class AddMedCardSuccessFragment : BaseFragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override val layoutResId = R.layout.fragment_add_med_card_success

    /**
     * Turns off the base class's event bus flag for this screen.
     */
    override val eventBusEnabled = false

    // Leaves the add-card flow and reports the event as handled.
    override fun isLoading(): Boolean {
        findNavController().navigate(R.id.action_exit_from_add_med_card)
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView() is safe to call here because onViewCreated runs only after the view has
        // been inflated.
        requireView().findViewById<AppCompatButton>(R.id.addMedCardSuccessButton).setOnClick {
            findNavController().navigate(R.id.action_exit_from_add_med_card)
        }
    }
}

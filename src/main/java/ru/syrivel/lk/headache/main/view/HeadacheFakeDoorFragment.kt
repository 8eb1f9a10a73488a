/*
 * Shows a headache survey screen with four answer buttons. Each tap logs an analytics event
 * carrying that button's label, then shows a thanks dialog inside the child fragment manager. When
 * onDismissed is called, the fragment stores a true flag in the previous back stack entry's saved
 * state and navigates up. eventTracker must be assigned before any button is tapped.
 */
package ru.syrivel.lk.headache.main.view

import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.dialogs.thanks.ThanksForAnswerDialog
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.FragmentUtils
import unnamed.SessionService
import unnamed.SpannableHelper.Companion.spanFirstMatch
import unnamed.setOnClick

class HeadacheFakeDoorFragment : BaseFragment(),  ThanksForAnswerDialog.DismissListener {

    override val layoutResId = R.layout.fragment_headache_fake_door

    /**
     * Nothing in this class assigns it, so a tap before outside assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventTracker: SessionService

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireView().findViewById<Toolbar>(R.id.headacheFakeDoorToolbar)
        setupToolbar(toolbar) {
            setDisplayHomeAsUpEnabled(
                true
            )
        }

        // Описание
        val descriptionTextView = requireView().findViewById<AppCompatTextView>(R.id.headacheFakeDoorDescription)
        val hahaha = getString(R.string.headache_fake_door_description)
        // The size span targets the first zero-width space in the description, and the true flag
        // makes the 28 density-independent pixels rather than raw pixels.
        descriptionTextView.setText(hahaha.spanFirstMatch(
            AbsoluteSizeSpan(28, true), "\u200B", false))

        // Кнопки
        requireView().findViewById<AppCompatButton>(R.id.headacheFakeDoorButtonYes).setOnClick {
            val buttonText = requireView().findViewById<AppCompatButton>(R.id.headacheFakeDoorButtonYes).text.toString()
            sendAnswer(buttonText)
        }
        requireView().findViewById<AppCompatButton>(R.id.headacheFakeDoorButtonDoubt).setOnClick {
            val buttonText = requireView().findViewById<AppCompatButton>(R.id.headacheFakeDoorButtonDoubt).text.toString()
            sendAnswer(buttonText)
        }
        requireView().findViewById<AppCompatButton>(R.id.headacheFakeDoorButtonNo).setOnClick {
            val buttonText = requireView().findViewById<AppCompatButton>(R.id.headacheFakeDoorButtonNo).text.toString()
            sendAnswer(buttonText)
        }
        requireView().findViewById<AppCompatButton>(R.id.headacheFakeDoorButtonNoHeadache).setOnClick {
            val buttonText = requireView().findViewById<AppCompatButton>(R.id.headacheFakeDoorButtonNoHeadache).text.toString()
            sendAnswer(buttonText)
        }
    }

    private fun sendAnswer(buttonText: String) {
        // The event name is fixed, and the single "answer" parameter holds the label, for example
        // the text of the Yes button.
        eventTracker.setListener(
            AnalyticsEvent(
            "headachek_info_question",
            AnalyticsParams.create("answer", buttonText)))
        
        val fragmentManager = childFragmentManager
        // Reuse the dialog if it is already attached, otherwise create a new one
        val fragment = fragmentManager.findFragmentByTag("ThanksForAnswerDialog_TAG")
            ?: ThanksForAnswerDialog::class.java.newInstance()
        if (fragment is DialogFragment) {
            // A dialog found by tag is normally already added, so repeated taps skip it and only a
            // freshly created instance gets added.
            if (!fragment.isAdded) {
                FragmentUtils.addFragment(fragmentManager, 0, fragment, "ThanksForAnswerDialog_TAG", 1)
            }
        }
    }

    override fun onDismissed() {
        // The flag must be written before navigateUp, because after navigating the previous entry
        // is no longer the screen that opened this one. With no previous entry the write is
        // skipped, but navigation still runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("headache_fake_door_fragment_payload", true)
        findNavController().navigateUp()
    }


}

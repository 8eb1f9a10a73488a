/*
 * Shows the screen after a telemedicine call ends, hiding the bottom navigation while it is open.
 * The done button and back press both show the navigation again and leave through the same exit
 * action. The continue button navigates up, then registers a resume or connect analytics listener
 * on the session service held by viewModel. Which listener is chosen depends on whether the call
 * link counts as resumed. The question button opens the instructions dialog in the child fragment
 * manager. viewModel is lateinit, so it must be assigned before any of these clicks run, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
package ru.syrivel.lk.telemed.end.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import kotlinx.android.synthetic.main.fragment_telemed_end.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsArguments
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsDialogFragment
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsType
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.telemed.end.view.args.TelemedEndArguments
import unnamed.IdentityAttribute
import androidx.core.os.bundleOf
import unnamed.ResumedConsultationsHolder
import unnamed.ViewUtils
import unnamed.getParcelableArgument
import unnamed.prepareDialogTransaction
import unnamed.setOnClick

class TelemedEndFragment : BaseFragment() {

    lateinit var viewModel: ResumedConsultationsHolder

    private val layoutId = R.layout.fragment_telemed_end

    /**
     * The arguments are read on first use, which in this file is always inside a click handler on
     * the main thread, so the unsynchronized lazy mode is enough. Reading them throws
     * IllegalArgumentException when there is no bundle or the bundle lacks the parcelable under
     * "_ARG_KEY".
     */
    private val args: TelemedEndArguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable = if (bundle != null) {
            getParcelableArgument<TelemedEndArguments>(this, "_ARG_KEY", bundle)
        } else {
            null
        }
        requireNotNull(parcelable) { "${TelemedEndArguments::class.java.name} not found in bundle" }
    }

    override val layoutResId: Int get() = layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null nav host provider turns this into a no-op because of the safe call.
        ViewUtils.findNavHostProvider(this)?.setBottomNavigationVisible(false)

        telemedDoneButton.setOnClick {
            ViewUtils.findNavHostProvider(this)?.setBottomNavigationVisible(true)
            findNavController().navigate(R.id.action_exit_from_telemed)
        }

        telemedContinueButton.setOnClick {
            findNavController().navigateUp()
            val link = args.telemedLink
            // The resumed check is made for the link taken from this screen's arguments.
            val isResumedFlag = viewModel.isResumedSessionUseCases.isResumed(link)
            val sessionService = viewModel.sessionService

            if (isResumedFlag) {
                sessionService.setErrorListener(
                    AnalyticsEventsFactory.telemedResume(AnalyticsEventsFactory.TelemedConnectSource.TELEMED_END)
                )
                // The open count is sent as a numeric attribute only on the resumed branch, so a
                // fresh connect records no count.
                val resumedCount = viewModel.getTelemedAllConsultationsResumed.model.openCount
                sessionService.subscribe(IdentityAttribute.NumberAttribute(resumedCount, "telemed_consultations_resumed"))
            } else {
                sessionService.setErrorListener(
                    AnalyticsEventsFactory.telemedConnect(AnalyticsEventsFactory.TelemedConnectSource.TELEMED_END)
                )
            }
        }

        quesionButton.setOnClick {
            val manager = childFragmentManager
            val instructionsArguments = InstructionsArguments(
                args.appointmentTypeName,
                InstructionsType.TELEMED,
                false,
                AnalyticsEventsFactory.TelemedFaqTypes.CALL_FINISHED
            )
            // Reuse an already attached instructions dialog, otherwise create a new one
            val fragment = manager.findFragmentByTag("InstructionsDialogFragment_TAG")
                ?: InstructionsDialogFragment::class.java.newInstance()
            // A fragment found by tag that is not a DialogFragment, or one already added, is left
            // alone, so repeated taps never add a second copy under the same tag.
            if (fragment is DialogFragment && !fragment.isAdded) {
                val transaction = prepareDialogTransaction(
                    fragment,
                    bundleOf("InstructionsDialogFragment_ARG_KEY" to instructionsArguments),
                    manager
                )
                transaction.add(fragment, "InstructionsDialogFragment_TAG")
                transaction.commit()
            }
        }
    }

    /**
     * Restores the bottom navigation before navigating, as the done button does, then returns
     * true.
     */
    override fun onBackPressed(): Boolean {
        ViewUtils.findNavHostProvider(this)?.setBottomNavigationVisible(true)
        findNavController().navigate(R.id.action_exit_from_telemed)
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

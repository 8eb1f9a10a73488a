/*
 * Shows a full-screen dialog that describes a referral, built from arguments read out of its
 * bundle. onViewCreated fills three titled text sections, each hidden when its text is blank, and
 * can show one action button and one "helpful" survey button. Clicks go to the parent fragment's
 * ReferralDescriptionListener. The listener is captured in onAttach and cleared in onDetach, so
 * callbacks reach the parent only while this fragment is attached, and only when the parent
 * implements the interface. run2, from Action, hides the helpful button and reports that choice to
 * the listener.
 */
package ru.syrivel.lk.referrals.description.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Space
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kotlin.LazyThreadSafetyMode
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonType
import ru.syrivel.lk.referrals.common.view.action.ReferralActionButton
import ru.syrivel.lk.referrals.description.arguments.ReferralDescriptionArguments
import unnamed.Action
import unnamed.EventTracker
import unnamed.dialPhone
import unnamed.getParcelableArgument
import unnamed.setGone
import unnamed.setMargins
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleOrGone
import unnamed.setVisibleWithCallback

class ReferralDescriptionDialogFragment : BaseDialogAndroidXFragment(), Action {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // Arguments are read lazily from the fragment's bundle under "_ARG_KEY"
    private val descriptionArguments: ReferralDescriptionArguments by lazy(LazyThreadSafetyMode.NONE) {
        val parcelable: ReferralDescriptionArguments? = arguments?.let { bundle ->
            getParcelableArgument(this, "_ARG_KEY", bundle)
        }
        // When the bundle or the parcelable is missing, this throws IllegalArgumentException with
        // the class name on first access. That first access is in onViewCreated, so the failure
        // shows up when the view is built, not when the fragment is created.
        requireNotNull(parcelable) { ReferralDescriptionArguments::class.java.name + " not found in bundle" }
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. It is read
     * only in the call-clinic and open-addresses click handlers.
     */
    lateinit var eventTracker: EventTracker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast gives null when there is no parent fragment or the parent does not
        // implement the interface. Every listener call below uses ?., so those clicks then only do
        // their local work.
        listener = parentFragment as? ReferralDescriptionListener
    }

    /**
     * This initializer runs at construction, before onAttach, so it never overwrites the listener
     * set there.
     */
    private var listener: ReferralDescriptionListener? = null

    val isFullScreen: Boolean = true

    override val layoutResId: Int = R.layout.fragment_dialog_referral_description

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener keeps this fragment from calling into, or holding on to, a parent
        // it no longer belongs to.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView()
            .findViewById<View>(R.id.referralDescriptionDialogToolbar)
            .findViewById<AppCompatTextView>(R.id.titleToolbar)
            .text = getString(R.string.referrals_detail_title)

        // The dismiss button is looked up inside the toolbar view, so it must be a descendant of
        // referralDescriptionDialogToolbar or findViewById returns null.
        val imageButton: AppCompatImageButton = requireView()
            .findViewById<View>(R.id.referralDescriptionDialogToolbar)
            .findViewById(R.id.dismissChatDialogButton)

        imageButton.setOnClick { dismiss() }

        val purposeText = descriptionArguments.texts.purpose

        // The header and the body of each section use the same isNotBlank check, so they appear or
        // disappear together. For example, a purpose of "   " hides both the purpose header and
        // the purpose text.
        requireView()
            .findViewById<AppCompatTextView>(R.id.referralDescriptionPurposeHeader)
            .setVisibleOrGone(purposeText.isNotBlank())
        requireView()
            .findViewById<AppCompatTextView>(R.id.referralDescriptionPurposeText)
            .setVisibleWithCallback(purposeText.isNotBlank()) {
                requireView()
                    .findViewById<AppCompatTextView>(R.id.referralDescriptionPurposeText)
                    .text = purposeText
            }

        val processText = descriptionArguments.texts.processInfo

        requireView()
            .findViewById<AppCompatTextView>(R.id.referralDescriptionProcessInfoHeader)
            .setVisibleOrGone(processText.isNotBlank())
        requireView()
            .findViewById<AppCompatTextView>(R.id.referralDescriptionProcessInfoText)
            .setVisibleWithCallback(processText.isNotBlank()) {
                requireView()
                    .findViewById<AppCompatTextView>(R.id.referralDescriptionProcessInfoText)
                    .text = processText
            }

        val preparationText = descriptionArguments.texts.preparation

        requireView()
            .findViewById<AppCompatTextView>(R.id.referralDescriptionPreparationHeader)
            .setVisibleOrGone(preparationText.isNotBlank())
        requireView()
            .findViewById<AppCompatTextView>(R.id.referralDescriptionPreparationText)
            .setVisibleWithCallback(preparationText.isNotBlank()) {
                requireView()
                    .findViewById<AppCompatTextView>(R.id.referralDescriptionPreparationText)
                    .text = preparationText
            }

        // The spacer before the buttons is kept when a button model or a survey id exists. With
        // both null it is gone.
        requireView()
            .findViewById<Space>(R.id.referralDescriptionPreparationContentSpace)
            .setVisibleOrGone(descriptionArguments.button != null || descriptionArguments.texts.survey != null)

        // Only the three action types listed below make the action button visible. Any other type,
        // or a null button, leaves it as the layout defines it.
        descriptionArguments.button
            ?.let { buttonModel ->
                when (buttonModel.action) {
                    ReferralButtonType.CALL_CLINIC,
                    ReferralButtonType.OPEN_ADRESSES,
                    ReferralButtonType.ONLINE_BOOKING -> {
                        requireView()
                            .findViewById<ReferralActionButton>(R.id.referralDescriptionPreparationActionButton)
                            .apply {
                                setVisible()
                                bind(buttonModel) {
                                    setMargins(bottom = 0)
                                    setOnClick {
                                        // The action is checked again at click time, and that
                                        // check picks the behaviour.
                                        when (buttonModel.action) {
                                            ReferralButtonType.CALL_CLINIC -> {
                                                // For CALL_CLINIC with a null phone, the click does
                                                // nothing: no tracking and no dialing.
                                                buttonModel.phone?.let {
                                                    eventTracker.track(AnalyticsEventsFactory.referralCardDescriptionBlockClickPhone)
                                                    requireContext().dialPhone(it)
                                                }
                                            }

                                            // The order is to track, then dismiss this dialog,
                                            // then ask the parent to open the addresses.
                                            ReferralButtonType.OPEN_ADRESSES -> {
                                                eventTracker.track(AnalyticsEventsFactory.referralCardDescriptionBlockOpenAddresses)

                                                prepareAddresses()
                                                listener?.onAddressesRequested()
                                            }

                                            // Online booking is neither tracked nor dismissed. The
                                            // dialog stays open and the whole button model goes to
                                            // the parent.
                                            ReferralButtonType.ONLINE_BOOKING -> {
                                                listener?.onOnlineBookingRequested(buttonModel)
                                            }

                                            else -> Unit
                                        }
                                    }
                                }
                            }
                    }

                    else -> Unit
                }
            }

        // The survey value is a String id. It is passed with this dialog's own
        // childFragmentManager, not the parent's.
        descriptionArguments.texts.survey
            ?.let {
                requireView()
                    .findViewById<AppCompatButton>(R.id.referralDescriptionPreparationHelpfulButton)
                    .apply {
                        setVisible()
                        setOnClick {
                            listener?.showSurvey(
                                manager = childFragmentManager,
                                id = it
                            )
                        }
                    }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must run before the dialog is created in onCreateDialog. Calling it in onCreate
        // meets that requirement and makes the dialog full screen.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    // Hides the helpful button and notifies the listener.
    override fun run2() {
        // requireView throws IllegalStateException if run2 is called while no view exists.
        requireView()
            .findViewById<AppCompatButton>(R.id.referralDescriptionPreparationHelpfulButton)
            .setGone()
        listener?.onHelpfulSelected()
    }

    /** The addresses open in the parent screen (onAddressesRequested): the full-screen description closes first. */
    private fun prepareAddresses() = dismiss()

    /**
     * This is the contract the parent fragment implements to receive this dialog's actions. Each
     * method is called only from the click handlers or from run2 above.
     */
    interface ReferralDescriptionListener {

        fun onHelpfulSelected()

        fun showSurvey(manager: FragmentManager, id: String)

        fun onOnlineBookingRequested(model: ReferralButtonModel)

        fun onAddressesRequested()
    }
}

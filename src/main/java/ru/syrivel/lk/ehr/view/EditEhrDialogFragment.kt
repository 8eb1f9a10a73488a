/*
 * Runs a full-screen dialog with one name field for an EHR, backed by the EhrNameEditor view
 * model. When the view is created, the field is filled from the parcelable arguments and the view
 * model is seeded once. Each later edit is passed to viewModel.rename, and state changes come back
 * through EditEhrStateObserver. Save validates the pending name, then subscribes to a repository
 * request, which posts Renaming, then Dismiss or Error events to the view model's state. viewModel
 * is lateinit and is read in onViewCreated, so it must be assigned before the view is created.
 */
package ru.syrivel.lk.ehr.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import renrerel.kotlin.common.addTextWatcher
import renrerel.kotlin.fragment.hideKeyboard
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment
import unnamed.DispatchingConsumer3
import unnamed.EditEhrEvent
import unnamed.EditEhrStateObserver
import unnamed.EhrNameEditor
import unnamed.KeyboardShowTask
import unnamed.clearError
import unnamed.unsafeLazy as lazyNone
import unnamed.getParcelableArgument as parcelable
import unnamed.setOnClick

/**
 * [DialogFragment] for renaming or creating an EHR.
 *
 * A parent fragment implementing [EditEhrListener] is kept as [listener] while this dialog is attached.
 */
class EditEhrDialogFragment : BaseDialogAndroidXFragment() {

    /**
     * Set in onAttach only when the parent fragment implements EditEhrListener, and cleared in
     * onDetach, so it is null under any other host.
     */
    var listener: EditEhrListener? = null

    lateinit var viewModel: EhrNameEditor

    override val layoutResId: Int = R.layout.dialog_fragment_edit_ehr

    override val eventBusEnabled: Boolean = true

    /**
     * Resolved on first access; requireNotNull throws IllegalArgumentException if the arguments
     * bundle is missing or holds nothing under "_ARG_KEY".
     */
    private val args: EditEhrDialogArguments by lazy(LazyThreadSafetyMode.NONE) {
        val parcelable: EditEhrDialogArguments? = arguments?.let { parcelable(this, "_ARG_KEY", it) }
        requireNotNull(parcelable) { "${EditEhrDialogArguments::class.java.name} not found in bundle" }
    }

    /**
     * getString needs an attached fragment, so this must not be read before onAttach.
     */
    val unknownErrorText = lazyNone {
        getString(R.string.error_occurred)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (parentFragment as? EditEhrListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the full-screen style is set before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.stateValue.observe(viewLifecycleOwner, EditEhrStateObserver(this))

        // Fix strange alignment of name hint
        requireView().findViewById<ViewGroup>(R.id.ehrNameTIL).takeIf { it.childCount == 2 }?.let {
            val view = it.getChildAt(1)
            view.setPadding(view.paddingLeft, view.paddingTop, 0, view.paddingBottom)
        }

        requireView().findViewById<TextInputEditText>(R.id.ehrNameEditText).run {
            // Fill the input with the current name
            setText(args.ehrName)
            // savedName is kept in the view model, so after the first pass it is non-null and
            // rename is not reseeded with the argument, even though the field text is always reset
            // from args.
            viewModel.run {
                val ehrName = args.ehrName
                // Only the first passed name becomes the initial one
                if (savedName == null) {
                    savedName = ehrName
                    rename(ehrName)
                }
            }
            // On every text change, the TextInputLayout error is cleared and the new text is
            // handed to viewModel.rename.
            addTextWatcher(this) {
                clearError(requireView().findViewById<TextInputLayout>(R.id.ehrNameTIL))
                viewModel.rename(it)
            }
        }
        // Cancel and the toolbar close button both hide the keyboard before dismissing; only save
        // goes through renameEhr.
        requireView().findViewById<AppCompatButton>(R.id.editEhrCancelButton).setOnClick {
            requireView().findViewById<TextInputEditText>(R.id.ehrNameEditText).hideKeyboard()
            dismiss()
        }
        saveButton.setOnClick(this::renameEhr)
        requireView().findViewById<View>(R.id.toolbar).run {
            findViewById<AppCompatImageButton>(R.id.dismissChatDialogButton).setOnClick {
                requireView().findViewById<TextInputEditText>(R.id.ehrNameEditText).hideKeyboard()
                dismiss()
            }

            findViewById<AppCompatTextView>(R.id.titleToolbar).setText(getString(R.string.edit_ehr_toolbar_title))
        }
    }

    override fun onResume() {
        super.onResume()

        // The analytics screen listener is set again on every resume.
        viewModel.sessionService.setListener(AnalyticsEventsFactory.editEhrScreen)

        // Show the keyboard for the name input
        requireView().findViewById<TextInputEditText>(R.id.ehrNameEditText).post(
            KeyboardShowTask(requireView().findViewById<TextInputEditText>(R.id.ehrNameEditText))
        )
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView while the view still exists.
        hideKeyboard()
        super.onDestroyView()
    }

    /**
     * Looked up on every access, and requireView throws if read outside the view lifecycle.
     */
    val saveButton: AppCompatButton
        get() = requireView().findViewById(R.id.editEhrSaveButton)

    private fun renameEhr() {
        viewModel.run {
            val hideInputKeyboard: () -> Unit = {
                requireView().findViewById<TextInputEditText>(R.id.ehrNameEditText).hideKeyboard()
            }
            // If validation fails, the message is posted as an Error event and no request is made.
            val (isValid, message) = renamer.validate(pendingName)
            if (isValid) {
                hideInputKeyboard()
                val newName = pendingName
                val currentEhrId = ehrId
                // Without an id a new EHR is created, otherwise the existing one is renamed
                val request = if (currentEhrId == null) {
                    saver.repository.renameEhr(ehrIdValue, newName)
                } else {
                    ehrSource.repository.linkEhr(currentEhrId.value, newName, ehrIdValue)
                }
                // Renaming is posted on subscription and Dismiss on success; errors go to
                // DispatchingConsumer3.
                untilCleared(
                    request
                        .doOnSubscribe { state.post(EditEhrEvent.Renaming) }
                        .subscribeOn(sourceProvider.referralSource)
                        .observeOn(sourceProvider.appointmentSource)
                        .subscribe(
                            { state.post(EditEhrEvent.Dismiss) },
                            DispatchingConsumer3(8, this)
                        )
                )
            } else {
                state.post(EditEhrEvent.Error(message))
            }
        }
    }

    /**
     * Looked up on the parent fragment in onAttach.
     */
    interface EditEhrListener {
        fun onEhrEdited()
    }
}

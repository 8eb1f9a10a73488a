/*
 * Shows a full-screen dialog that lists instruction cells from InstructionsViewModel and redraws
 * the list, toolbar title and bottom phone button from the model's state LiveData. The adapter's
 * callbacks send retry taps to the view model and phone or link taps to the dial and open-URL
 * helpers. A cell tap opens InstructionDetailDialogFragment as a child dialog.
 * phoneNumberFormatResolver and viewModel are lateinit, so both must be assigned before
 * onViewCreated and onStart run.
 */
package ru.syrivel.lk.common.instructiotions.bloks.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.instructiotions.blockItem.view.InstructionDetailArguments
import ru.syrivel.lk.common.instructiotions.blockItem.view.InstructionDetailDialogFragment
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment

import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.prepareDialogTransaction
import unnamed.DividerDecoration
import unnamed.TokenRetriever
import unnamed.InstructionSheetAdapter
import unnamed.InstructionSheetCell
import unnamed.ScreenState3
import unnamed.InstructionsViewModel
import unnamed.ObdProvider
import unnamed.setOnClick
import unnamed.ViewUtils2.setVisibleOrGone
import unnamed.dialPhone
import unnamed.openUrl

class InstructionsDialogFragment : BaseDialogAndroidXFragment() {
    lateinit var phoneNumberFormatResolver: ObdProvider

    lateinit var viewModel: InstructionsViewModel

    private val layoutId = R.layout.fragment_instructions_dialog

    /**
     * Evaluated only on first use, which is the detail-opening click. A missing bundle or entry
     * throws IllegalArgumentException, and a value of another type fails the cast. The
     * non-synchronized lazy relies on access from the main thread.
     */
    private val instructionsArguments by lazy(LazyThreadSafetyMode.NONE) {
        (arguments?.let { TokenRetriever.getParcelableArgument(this, "_ARG_KEY", it) }
            ?: throw IllegalArgumentException(InstructionsArguments::class.java.name + " not found in bundle")) as InstructionsArguments
    }

    /**
     * The last callback reads instructionsAdapter itself. This works because the lambda runs only
     * on a click, after the lazy value has been built.
     */
    private val instructionsAdapter: InstructionSheetAdapter by lazy {
        InstructionSheetAdapter(
            { viewModel.loadInstructions() },
            { requireContext().dialPhone(it) },
            { requireContext().openUrl(it) },
        ) { instructionItemPosition ->
            val item = instructionsAdapter.getItem(instructionItemPosition) as InstructionSheetCell
            val manager = childFragmentManager
            val detailArguments = InstructionDetailArguments(item.model, instructionsArguments.isTelemed)
            // Reuse an already shown detail dialog instead of stacking a second one
            val fragment = manager.findFragmentByTag("InstructionDetailDialogFragment_TAG")
                ?: InstructionDetailDialogFragment::class.java.newInstance()
            // If the tagged detail dialog is already added, the click does nothing. Only an
            // instance that is not yet added is committed with the new arguments bundle.
            if (fragment is DialogFragment && !fragment.isAdded) {
                prepareDialogTransaction(
                    fragment,
                    bundleOf("InstructionDetailDialogFragment_ARG_KEY" to detailArguments),
                    manager
                )
                    .add(fragment, "InstructionDetailDialogFragment_TAG")
                    .commit()
            }
        }
    }

    override val layoutResId = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style is set in onCreate, before the dialog is built, so that the full-screen theme
        // takes effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = requireView().findViewById<View>(R.id.dialogToolbar)

        toolbar
            .findViewById<AppCompatImageButton>(R.id.dismissChatDialogButton)
            .setOnClick { dismiss() }

        requireView().findViewById<RecyclerView>(R.id.instructionsRecyclerView).apply {
            adapter = instructionsAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DividerDecoration(context, instructionsAdapter))
        }

        // Dials the raw title rather than the formatted text shown in the view. The tap does
        // nothing while the title is null.
        requireView().findViewById<AppCompatTextView>(R.id.phoneTextView).setOnClick {
            viewModel.title?.let { requireContext().dialPhone(it) }
        }

        // Observing through viewLifecycleOwner delivers updates only while the view exists, so
        // requireView() inside the observer has a view to return.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state == null) return@observe

            val bottomLayout = requireView().findViewById<LinearLayout>(R.id.instructionBottomButton)

            // The bottom call button is only shown for the telemed FAQ
            (state is ScreenState3.TelemedFaqState).let { visible ->
                bottomLayout.setVisibleOrGone(visible)

                if (visible) {
                    viewModel.title?.let { phone ->
                        requireView().findViewById<TextView>(R.id.phoneTextView).text =
                            phoneNumberFormatResolver.get().format(phone)
                    }

                    instructionsAdapter.setItems((state as ScreenState3.TelemedFaqState).cells)

                    requireView().findViewById<View>(R.id.dialogToolbar).findViewById<AppCompatTextView>(R.id.titleToolbar).text =
                        getString(R.string.instructions_title)
                }
            }

            // TelemedFaqState falls into else here because the block above has already rendered
            // it.
            when(state) {
                is ScreenState3.AppointmentFaqState -> {
                    instructionsAdapter.setItems(state.cells)
                    requireView().findViewById<View>(R.id.dialogToolbar).findViewById<AppCompatTextView>(R.id.titleToolbar).text = state.toolbarTitle
                }
                is ScreenState3.LoadingState -> instructionsAdapter.setItems(listOf(state.cell))
                is ScreenState3.ErrorState -> instructionsAdapter.setItems(listOf(state.cell))
                else -> {}
            }
        }
    }

    /**
     * The analytics event is attached to errorSink before super.onStart(). The source's paramValue
     * becomes the "From" parameter.
     */
    override fun onStart() {
        val faqType = viewModel.faqSource
        viewModel.errorSink.setListener(AnalyticsEvent("telemed_FAQ", AnalyticsParams.of("From", faqType.paramValue)))

        super.onStart()
    }
}

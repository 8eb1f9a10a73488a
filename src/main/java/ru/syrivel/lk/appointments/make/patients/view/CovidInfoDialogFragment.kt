/*
 * Shows a full-screen dialog with a toolbar and a list of instruction cells: one header followed
 * by three numbered steps, the second and third of which embed the phone from the dialog
 * arguments. The adapter's first callback tells the parent fragment to make an appointment and
 * then closes the dialog, and its second callback dials the value passed to it. The listener is
 * captured in onAttach. The arguments are read lazily, on first use in onViewCreated.
 */
package ru.syrivel.lk.appointments.make.patients.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment
import unnamed.SingleHeaderCell
import unnamed.InstructionCellsBuilder
import unnamed.InstructionsAdapter
import unnamed.NumberedTextCell
import unnamed.dialPhone
import unnamed.getParcelableArgument
import unnamed.setOnClick

class CovidInfoDialogFragment : BaseDialogAndroidXFragment() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override val layoutResId = R.layout.fragment_covid_info

    @Inject
    lateinit var cellsBuilder: InstructionCellsBuilder

    // Dialog arguments are stored as a parcelable under "_ARG_KEY"
    private val args: CovidInfoDialogArgs by lazy(LazyThreadSafetyMode.NONE) {
        val parcelable = arguments?.let { getParcelableArgument<CovidInfoDialogArgs>(this, "_ARG_KEY", it) }
        // Missing arguments or a missing parcelable end in IllegalArgumentException with the class
        // name, not a null phone.
        requireNotNull(parcelable) { CovidInfoDialogArgs::class.java.name + " not found in bundle" }
    }

    private var listener: CovidInfoDialogListener? = null

    /**
     * Built on first access in onViewCreated. The first lambda dismisses even when no listener is
     * set.
     */
    private val instructionsAdapter by lazy {
        InstructionsAdapter ({
            listener?.onMakeAppointment()
            dismiss()
        }, {
            dialPhone(requireContext(), it)
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the dialog has no parent fragment or the parent does not implement the
        // listener; the appointment action then only closes the dialog.
        listener = parentFragment as? CovidInfoDialogListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<View>(R.id.dialogToolbar)
            .findViewById<AppCompatImageButton>(R.id.dismissChatDialogButton)
            .setOnClick { dismiss() }

        requireView().findViewById<View>(R.id.dialogToolbar)
            .findViewById<AppCompatTextView>(R.id.titleToolbar)
            .text = getString(R.string.covid_banner_title)

        requireView().findViewById<RecyclerView>(R.id.instructionRecyclerView).apply {
            adapter = instructionsAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Step numbers are passed explicitly, so reordering the cells means renumbering them by
        // hand.
        instructionsAdapter.submitItems(
            with(cellsBuilder.resourceProvider) {
                listOf(
                    SingleHeaderCell(getString(R.string.covid_banner_hint_title)),
                    NumberedTextCell(1, getString(R.string.covid_banner_detail_title_1), getString(R.string.covid_banner_detail_body_1)),
                    NumberedTextCell(2, getString(R.string.covid_banner_detail_title_2), getString(R.string.covid_banner_detail_body_2, args.phone)),
                    NumberedTextCell(3, getString(R.string.covid_banner_detail_title_3), getString(R.string.covid_banner_detail_body_3, args.phone))
                )
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the dialog is created, so the full-screen style applies to it.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    interface CovidInfoDialogListener {
        fun onMakeAppointment()
    }

}

/*
 * Shows an instruction screen whose toolbar gets an up arrow and whose single button moves on to
 * the passport step. The AddMedCardArguments the fragment received are passed on unchanged to that
 * step.
 */
package ru.syrivel.lk.addmedcard.instruction.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import renrerel.kotlin.fragment.setupToolbar
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.fragment_add_med_card_instruction.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.addmedcard.arguments.AddMedCardArguments
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.BundleFactory.createBundle
import unnamed.findNavController
import unnamed.getParcelableArgument
import unnamed.setOnClick

class AddMedCardInstructionFragment : BaseFragment() {

    override val layoutResId = R.layout.fragment_add_med_card_instruction

    /**
     * This is resolved lazily, and it is only read inside the click handler. So a missing bundle
     * or entry throws IllegalArgumentException when the button is tapped, not when the fragment is
     * created. An entry of another type fails the cast.
     */
    private val addMedCardArguments: AddMedCardArguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = arguments
        val parcelable: Parcelable? = if (bundle != null) getParcelableArgument<Parcelable?>(this, "_ARG_KEY", bundle) else null
        (parcelable ?: throw IllegalArgumentException("${AddMedCardArguments::class.java.name} not found in bundle")) as AddMedCardArguments
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.also {
            setupToolbar(it) { setDisplayHomeAsUpEnabled(true) }
        }
        // The same arguments object is put under a different key for the next destination. The
        // null navigation options and extras give default navigation.
        addMedCardDocumentsGoToPassportButton.setOnClick {
            findNavController().navigate(
                R.id.action_add_med_card_instruction_to_passport,
                createBundle("AddMedCardDocumentsPassportFragment_ARG_KEY" to addMedCardArguments),
                null,
                null
            )
        }
    }
}

/*
 * Shows one instruction full-screen: its title goes into the toolbar, each of its points becomes a
 * dotted row in a list, and a bottom button can close both this dialog and its parent. All content
 * comes from an InstructionDetailArguments parcelable read lazily from the fragment arguments, so
 * the fragment must be created with that bundle. Phone and link callbacks from the rows go to call
 * and goToLink.
 */
package ru.syrivel.lk.common.instructiotions.blockItem.view

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.LazyThreadSafetyMode

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.instructiotions.blockItem.view.adapter.cells.DetailInstructionItemCell
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment

import unnamed.CallbackPairState
import unnamed.dialPhone
import unnamed.getParcelableArgument
import unnamed.openUrl
import unnamed.ViewUtils2.setVisibleOrGone as setExpandedState
import unnamed.setOnClick

class InstructionDetailDialogFragment : BaseDialogAndroidXFragment() {

    override val layoutResId: Int = R.layout.fragment_instruction_detail_dialog


    /**
     * Throws if there is no arguments bundle or if it holds no parcelable under "_ARG_KEY". NONE
     * skips locking, since only lifecycle callbacks on the main thread read it.
     */
    private val argumentsLazy = lazy(LazyThreadSafetyMode.NONE) {
        arguments
            ?.let { getParcelableArgument<InstructionDetailArguments>(this, "_ARG_KEY", it) }
            ?: throw IllegalArgumentException(
                "${InstructionDetailArguments::class.java.name} not found in bundle"
            )
    }

    /**
     * Created once and reused, so the adapter attached to the list is the same instance that
     * receives the items below.
     */
    private val instructionAdapterLazy =
        lazy { CallbackPairState(::call, ::goToLink) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialogToolbar: View = requireView().findViewById(R.id.dialogToolbar)
        dialogToolbar.findViewById<AppCompatTextView>(R.id.titleToolbar).apply {
            text = argumentsLazy.value.instruction.title
        }

        requireView().findViewById<View>(R.id.dialogToolbar).findViewById<AppCompatImageButton>(R.id.dismissChatDialogButton)
            .setOnClick {
                this@InstructionDetailDialogFragment.dismiss()
            }


        requireView().findViewById<RecyclerView>(
            R.id.instructionRecyclerView
        ).apply {
            adapter = instructionAdapterLazy.value
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Every point is wrapped with the same dot icon, and an instruction with no points gives
        // an empty list.
        instructionAdapterLazy.value.setItems(
            argumentsLazy.value.instruction.points.map {
                DetailInstructionItemCell(
                    it,
                    R.drawable.ic_dot
                )
            }
        )

        // Closes this dialog together with the parent dialog it was opened from
        requireView().findViewById<AppCompatButton>(
            R.id.goBackToTelemedRoom
        ).setOnClick {
            // The cast throws if there is no parent fragment or if it is not a
            // BaseDialogAndroidXFragment.
            this@InstructionDetailDialogFragment.dismiss()
            (parentFragment as BaseDialogAndroidXFragment).dismiss()
        }

        // The button's state follows the expanded flag from the arguments.
        requireView().findViewById<AppCompatButton>(
            R.id.goBackToTelemedRoom
        ).setExpandedState(argumentsLazy.value.expanded)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the full-screen style to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    private fun call(phoneNumber: String) {
        requireContext().dialPhone(phoneNumber)
    }

    private fun goToLink(link: String) {
        requireContext().openUrl(link)
    }

}

/*
 * Reports a file upload choice, then shows a list bottom sheet in the fragment's child manager.
 * The sheet is looked up by a fixed tag, so an existing instance is reused and a new one is made
 * only when none is found. It gets its arguments and is added only while it is not yet added, so a
 * sheet that is already added is not added a second time.
 */
package ru.syrivel.lk.telemed.room.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments

import unnamed.Action
import unnamed.BundleFactory
import unnamed.ResultFactory

internal class TelemedRoomFragmentOnViewCreated11(
    private val fragment: TelemedRoomFragment
): () -> Unit {

    override fun invoke() {
        with(fragment) {
            viewModel.trackTelemedFileUploadSelect()
            val manager = childFragmentManager
            val bottomSheetArguments: BottomSheetListDialogArguments<*>? =
                viewModel.getBottomSheetArguments(null, null, null)
            var bottomSheet: Fragment? = manager
                .findFragmentByTag("BottomSheetListDialogFragment_TAG")
            if (bottomSheet == null) {
                bottomSheet = BottomSheetListDialogFragment::class.java.newInstance()
            }
            if (bottomSheet is DialogFragment &&
                !bottomSheet.isAdded) {
                // When the view model returns null, the sheet keeps whatever arguments it already
                // had.
                if (bottomSheetArguments != null) {
                    bottomSheet.arguments = BundleFactory.bundleOf(
                        "BottomSheetListDialogFragment_ARG_KEY" to bottomSheetArguments
                    )
                }
                // Adds the dialog to the manager under its tag
                ResultFactory.addFragment(
                    manager,
                    0,
                    bottomSheet,
                    "BottomSheetListDialogFragment_TAG",
                    1
                )
            }
        }


    }

}

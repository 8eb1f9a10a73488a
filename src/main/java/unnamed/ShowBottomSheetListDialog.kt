package unnamed

import androidx.fragment.app.Fragment
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments

/**
 * Shows the list bottom sheet as a child of this fragment, which gets its cell clicks as the
 * sheet's CellListener.
 */
fun Fragment.showBottomSheetListDialog(arguments: BottomSheetListDialogArguments<*>) =
    BottomSheetListDialogFragment.show(this, arguments)

/** The list bottom sheet in the form the schedule's "can't find a slot" click opens it. */
object BottomSheetListDialogLauncher {
    fun show(fragment: Fragment, arguments: BottomSheetListDialogArguments<*>) = fragment.showBottomSheetListDialog(arguments)
}

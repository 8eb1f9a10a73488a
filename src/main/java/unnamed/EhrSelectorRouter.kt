package unnamed

import androidx.fragment.app.Fragment
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments

/**
 * Opens the EHR selector bottom sheet over the fragment, as the other EHR-selecting lists do.
 */
object EhrSelectorRouter {
    fun open(fragment: Fragment, arguments: BottomSheetListDialogArguments<*>) =
        BottomSheetListDialogFragment.show(fragment, arguments)
}

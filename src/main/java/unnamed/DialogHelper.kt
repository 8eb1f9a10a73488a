package unnamed

import androidx.fragment.app.Fragment
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments

/**
 * Shows a bottom sheet list over the fragment.
 */
object DialogHelper {
    fun show(fragment: Fragment, arguments: BottomSheetListDialogArguments<*>) =
        BottomSheetListDialogFragment.show(fragment, arguments)
}

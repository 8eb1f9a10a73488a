/*
 * Shows a bottom sheet with the banner text, whose links respond to touch, an optional title and a
 * button that dismisses it. Its content comes from BannerDialogArguments stored under "_ARG_KEY"
 * in the fragment arguments.
 */
package ru.syrivel.lk.common.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.fragment_bottom_sheet_dialog_referral_instruction_how_to_close.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment
import unnamed.LinkTouchMovementMethod
import unnamed.getParcelableArgument as getParcelableFromBundle
import unnamed.isNotNullOrBlank
import unnamed.setOnClick
import unnamed.setVisible

class ReferralInstructionHowToCloseBottomSheetDialogFragment : AbsBottomSheetDialogFragment() {

    /**
     * Read on first use and then cached; NONE skips locking, so it is read from lifecycle
     * callbacks on the main thread. Missing arguments or a missing key throw
     * IllegalArgumentException.
     */
    private val arguments by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = getArguments()
        val parcelable = if (bundle != null) {
            getParcelableFromBundle<BannerDialogArguments>("_ARG_KEY", bundle)
        } else {
            null
        }
        requireNotNull(parcelable) { "${BannerDialogArguments::class.java.name} not found in bundle" }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        button.setOnClick(::dismiss)
        banner.text = arguments.banner
        banner.movementMethod = LinkTouchMovementMethod
        // A null or blank title hides the view; the text is set either way.
        title.setVisible(arguments.title.isNotNullOrBlank())
        title.text = arguments.title
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_bottom_sheet_dialog_referral_instruction_how_to_close, container, false)

    override fun onStart() {
        super.onStart()
        setPeekHeightToScreen()
    }
}

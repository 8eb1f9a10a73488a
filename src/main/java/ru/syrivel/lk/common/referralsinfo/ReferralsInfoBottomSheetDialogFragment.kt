/*
 * Shows a bottom sheet with referral information that closes when its button is tapped. The layout
 * is inflated in onCreateView, the button is wired in onViewCreated through a lazily filled view
 * cache, the peek height is set in onStart, and the cache is emptied in onDestroyView so that a
 * recreated view gets fresh lookups.
 */
package ru.syrivel.lk.common.referralsinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment
import unnamed.setOnClick

class ReferralsInfoBottomSheetDialogFragment : AbsBottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bottom_sheet_dialog_referrals_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Looks the button up in the fragment's root view once and keeps it in the view cache
        val referralInfoButton = (viewCache[R.id.referralInfoButton]
            ?: this.view?.findViewById<View>(R.id.referralInfoButton)?.also { viewCache[R.id.referralInfoButton] = it }) as AppCompatButton
        referralInfoButton.setOnClick {
            dismiss()
        }

    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the peek height is applied again each time the sheet
        // becomes visible.
        setPeekHeightToScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache here makes the next onViewCreated find the button in the new view
        // rather than reuse one from the destroyed view.
        clearViewCache()
    }

    /**
     * Keyed by view id and holding views from the current view only.
     */
    private val viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() {
        viewCache.clear()
    }
}

/*
 * Shows a full-screen dialog with the announcement message taken from the use case's repository
 * bottomParams, or closes at once when there is none. SpannableUtils.highlightMatches marks up the
 * message using the pattern actions. The call and goToSite overrides pass phone numbers and sites
 * on to callPhone and openUrl. The confirm button also closes the dialog. Every dismissal is
 * reported to the parent fragment when it implements DismissListener; that link is held only
 * between onAttach and onDetach.
 */
package ru.syrivel.lk.announcement.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import renrerel.kotlin.fragment.callPhone
import renrerel.kotlin.fragment.openUrl
import renrerel.kotlin.text.movementmethods.SpannableStringParcelable
import kotlinx.android.synthetic.main.fragment_start_info_banner.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseDialogAndroidXFragment
import ru.syrivel.lk.common.view.util.ActionsForSpannableText
import unnamed.AnnouncementBannerUseCases
import unnamed.LinkTouchMovementMethod
import unnamed.SpannableUtils
import unnamed.setGone
import unnamed.setOnClick

class AnnouncementsBannerFragment :
    BaseDialogAndroidXFragment(),
    ActionsForSpannableText {

    override val layoutResId: Int = R.layout.fragment_start_info_banner

    /**
     * Must be assigned before onViewCreated runs, or reading repository throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getAnnouncementBannerUseCases: AnnouncementBannerUseCases

    private var listener: DismissListener? = null

    interface DismissListener {
        fun onDismissed()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, not the activity, so a parent without
        // DismissListener leaves this null and dismissals go unreported.
        listener = parentFragment as? DismissListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        confirmButton.setOnClick {
            dismissBannerFragment()
        }

        getAnnouncementBannerUseCases.repository.bottomParams?.let { bannerInfo ->
            bannerTextView.text =
                SpannableUtils.highlightMatches(
                    requireContext(),
                    SpannableStringParcelable(bannerInfo.message),
                    getPatternActions(requireContext())
                )
            // A TextView does not pass touches to clickable spans unless a movement method is set.
            bannerTextView.movementMethod = LinkTouchMovementMethod

            moreInfoButton.setGone()
        } ?: dismissBannerFragment() // no banner to show
    }

    private fun dismissBannerFragment() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // NONE is 0, the same value as DialogFragment.STYLE_NORMAL, so only the theme changes the
        // look; this has to run before the dialog is created.
        setStyle(NONE, R.style.FullScreenDialogStyle)
    }

    override fun call(phone: String) {
        callPhone(phone)
    }

    override fun goToSite(site: String) {
        openUrl(site)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for the confirm button and for the empty-banner case alike.
        listener?.onDismissed()
    }

    companion object {
        private const val NONE = 0
    }
}

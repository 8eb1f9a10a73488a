package unnamed

import androidx.fragment.app.DialogFragment
import ru.syrivel.lk.common.view.fragments.BaseFragment
import kotlin.reflect.KProperty
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.dashboard.view.dialogs.CuprumBannerCloseDialog
import ru.syrivel.lk.dashboard.view.dialogs.CuprumBannerCloseDialogArguments
import ru.syrivel.lk.domain.cuprum.model.CuprumBanner

/**
 * The banner actions of a fragment that shows cuprum banners, used as `by CuprumBannerFragmentDelegate(this) { viewModel }`.
 * The view model is read through viewModelProvider on each use, so it may be injected after this delegate is made.
 */
class CuprumBannerFragmentDelegate<T : CuprumBannerListener>(
    private val fragment: BaseFragment,
    val viewModelProvider: () -> T
) : CuprumBannerCallback {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): CuprumBannerFragmentDelegate<T> = this

    /** A banner came into view. */
    override fun showBannerPage(bannerWithPosition: Pair<Int, CuprumBanner>) =
        onBannerAction(bannerWithPosition.second.bannerId, TrackingEventType.Viewed)

    /** The close button: CuprumBannerCloseDialog asks, and the fragment's onBannerClosed gets the answer. */
    override fun showBannerData(bannerWithPosition: Pair<Int, CuprumBanner.Data>) {
        val manager = fragment.childFragmentManager
        val dialog = manager.findFragmentByTag("CuprumBannerCloseDialog_TAG")
            ?: CuprumBannerCloseDialog::class.java.newInstance()
        if (dialog is DialogFragment && !dialog.isAdded) {
            dialog.arguments = BundleFactory.create(
                "CuprumBannerCloseDialog_ARG_KEY" to CuprumBannerCloseDialogArguments(bannerWithPosition.first, bannerWithPosition.second)
            )
            manager.beginTransaction().add(dialog, "CuprumBannerCloseDialog_TAG").commit()
        }
    }

    /** Retry on a banner whose update failed: the banner at that position is updated again. */
    override fun showBannerDetails(bannerErrorWithPosition: Pair<Int, CuprumBanner.UpdateError>) =
        viewModelProvider().onBannerClicked(bannerErrorWithPosition)

    override fun onBannerClick(banner: CuprumBanner.Data) {
        onBannerAction(banner.bannerId, TrackingEventType.Clicked)
        fragment.requireContext().openCustomTabs(banner.url) {}
    }

    /** Opens the cuprum screen (the more tab's cuprum destination). */
    override fun onBannersEmpty() {
        ViewUtils.findNavHostProvider(fragment)?.handleIntentData(
            NavigationIntents.moreIntent(listOf(DestinationData(R.id.action_more_to_cuprum, null)))
        )
    }

    /**
     * A tap on the cuprum screen's description cell. It should open the cuprum main link
     * (CuprumScreenListener.openCuprumMainLinkClick), but no file holds that link's address: nothing opens.
     */
    fun onDescriptionClicked() = Unit

    /** A closed banner takes the same path as a click: it is updated at its position. */
    fun closeBanner(bannerWithPosition: Pair<Int, CuprumBanner.Data>) =
        viewModelProvider().onBannerClicked(bannerWithPosition)

    fun onBannerAction(bannerId: String, type: TrackingEventType) =
        viewModelProvider().onBannerAction(bannerId, type)
}

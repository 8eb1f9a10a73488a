/*
 * Shows a banner screen by wiring a toolbar and a recycler view, then switching visible views on
 * each state emitted by the view model's bannersOutput. Idle shows a loader, Content fills the
 * list adapter, and Empty shows a zero-data view whose button reloads banners. Banner clicks reach
 * the view model through cuprumBannerActions, and the close dialog callback reports both a click
 * and a Closed tracking event.
 */
package ru.syrivel.lk.cuprum.screen.view

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.ehrs.guard.SelectedEhrGuard
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.common.view.widget.ScreenLoadingView
import ru.syrivel.lk.common.view.widget.ZeroDataView
import ru.syrivel.lk.dashboard.view.dialogs.CuprumBannerCloseDialog
import ru.syrivel.lk.domain.cuprum.model.CuprumBanner
import unnamed.CuprumBannerFragmentDelegate
import unnamed.CuprumBannersViewModel
import unnamed.RetrofitHolder
import unnamed.BannersState as ScreenState
import unnamed.showBackButton
import unnamed.SpacingItemDecoration
import unnamed.TrackingEventType
import unnamed.CommonHelper.Companion.dpToPx
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

class CuprumScreenFragment : BaseFragment(), CuprumBannerCloseDialog.CloseListener {

    override val layoutResId: Int = R.layout.fragment_cuprum_screen

    /**
     * The lambda defers reading viewModel, so the lateinit property only needs to be set by the
     * time the delegate invokes it.
     */
    val cuprumBannerActions by CuprumBannerFragmentDelegate(this) { viewModel }
    /**
     * Lazy, so the adapter and the actions it captures are first built when onViewCreated assigns
     * it to the recycler view.
     */
    private val listAdapter by lazy { CuprumScreenAdapter(cuprumBannerActions) }
    private val ehrGuard: SelectedEhrGuard by RetrofitHolder.ehrGuardOf(this)

    override fun onHostAttached() {
        ehrGuard.onActivityReady { viewModel }
    }

    /**
     * Read directly in onViewCreated, so it must be assigned before then, or the lateinit access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CuprumBannersViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireView().findViewById<Toolbar>(R.id.cuprumScreenToolbar)) {
            setupToolbar(this) { showBackButton(true) }
        }
        with(requireView().findViewById<RecyclerView>(R.id.cuprumBannerScreenRecyclerView)) {
            adapter = listAdapter
            // Both gaps are 16 dp converted to pixels through dpToPx, with any fraction dropped by
            // toInt.
            addItemDecoration(
                SpacingItemDecoration(
                    verticalSpacing = dpToPx(this, 16).toInt(),
                    horizontalSpacing = dpToPx(this, 16).toInt()
                )
            )
        }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and a null
        // emission is ignored. Each branch leaves exactly one of the list, loader and error view
        // visible.
        viewModel.bannersOutput.observe(viewLifecycleOwner, Observer {
            when (val state = it ?: return@Observer) {
                is ScreenState.Idle -> {
                    requireView().findViewById<RecyclerView>(R.id.cuprumBannerScreenRecyclerView).setGone()
                    requireView().findViewById<ScreenLoadingView>(R.id.cuprumBannerScreenLoading).setVisible()
                    requireView().findViewById<ZeroDataView>(R.id.cuprumBannerScreenError).setGone()
                }
                is ScreenState.Content -> {
                    requireView().findViewById<RecyclerView>(R.id.cuprumBannerScreenRecyclerView).setVisible()
                    requireView().findViewById<ScreenLoadingView>(R.id.cuprumBannerScreenLoading).setGone()
                    requireView().findViewById<ZeroDataView>(R.id.cuprumBannerScreenError).setGone()
                    listAdapter.setItems(state.cells)
                }
                is ScreenState.Empty -> {
                    requireView().findViewById<RecyclerView>(R.id.cuprumBannerScreenRecyclerView).setGone()
                    requireView().findViewById<ScreenLoadingView>(R.id.cuprumBannerScreenLoading).setGone()
                    requireView().findViewById<ZeroDataView>(R.id.cuprumBannerScreenError).apply {
                        setVisible()
                        setContent(
                            args = state.data.args,
                            iconResId = state.data.iconRes,
                            titleResId = state.data.titleRes,
                            contentResId = state.data.subtitleRes,
                            buttonResId = state.data.buttonRes,
                            secondaryButtonResId = state.data.actionRes
                        )
                        // The retry listener is a reference bound to the current viewModel and is
                        // set again on every Empty state.
                        this.button.setOnClick(viewModel::loadBanners)
                    }
                }
            }
        })
    }

    /**
     * Called by the close dialog with the pair. It forwards the pair as a click first, then sends
     * a Closed tracking event keyed by the banner's bannerId.
     */
    override fun onBannerClosed(pair: Pair<Int, CuprumBanner.Data>) {
        val actions = cuprumBannerActions.viewModelProvider()
        actions.onBannerClicked(pair)
        actions.onBannerAction(trackingAction = pair.second.bannerId, trackingType = TrackingEventType.Closed)
    }
}

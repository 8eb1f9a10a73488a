/*
 * On every scroll event, asks the banner delegate to report the visible banners, using the stored
 * recyclerView rather than the one passed in.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.syrivel.lk.dashboard.view.adapter.delegates.cuprum.DashboardCuprumBannersHorizontalListCellDelegate

class BannersScrollListener(
    val delegate: DashboardCuprumBannersHorizontalListCellDelegate,
    val recyclerView: RecyclerView
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(rcView: RecyclerView, dx: Int, dy: Int) {
        delegate.reportVisibleBanners(recyclerView)
    }
}

/*
 * Observes a list of loaded banners and publishes it as BannersState.Content on the view model's
 * banners subject. An empty list publishes content with no cells. Otherwise the banners are mapped
 * to cells, and a description cell is appended after them.
 */
package unnamed;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.collections.EmptyList;

public final class BannerLoadedConsumer implements Observer {
    public final CuprumBannersViewModel viewModel;

    public BannerLoadedConsumer(CuprumBannersViewModel cuprumBannersViewModel) {
        this.viewModel = cuprumBannersViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        List banners = (List) obj;
        CuprumBannersViewModel viewModel = this.viewModel;
        NullChecks.checkParameter("this$0", viewModel);
        NullChecks.checkValue("banners", banners);
        List cells;
        // No description cell is added when there are no banners, so the screen gets zero cells
        // rather than a lone description.
        if (banners.isEmpty()) {
            cells = EmptyList.INSTANCE;
        } else {
            viewModel.getCuprumBannersCellsBuilder().getClass();
            // mapped banners followed by the description cell
            cells = kotlin.collections.CollectionsKt.plus(CuprumBannerMapper.mapBanners(banners),
                    CuprumBannersDescriptionCell.INSTANCE);
        }
        // Content is built and published in both branches, so each change of the list replaces the
        // previous state.
        BannersState.Content content = new BannersState.Content(cells);
        viewModel.getBannersSubject().setValue(content);
    }
}

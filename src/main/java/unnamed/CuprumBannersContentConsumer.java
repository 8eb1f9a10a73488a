package unnamed;

import io.reactivex.functions.Consumer;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

/** Turns loaded banners into the content state of a CuprumBannersViewModel (moved out of ActionConsumer2, type 6). */
public final class CuprumBannersContentConsumer implements Consumer {

    public final Object target;

    public CuprumBannersContentConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        CuprumBannersViewModel bannersModel = (CuprumBannersViewModel)this.target;
        List banners = (List)value;
        NullChecks.checkNotNullParameter("this$0", bannersModel);
        NullChecks.checkParameterIsNotNull("banners", banners);
        List bannerCells;
        // An empty list yields empty content with no description cell. A non-empty list gets the
        // mapped banners with the description cell as the last item.
        if(banners.isEmpty()) {
           bannerCells = EmptyList.INSTANCE;
        } else {
           CuprumBannerMapper useCase = bannersModel.getCuprumBannersCellsBuilder();
           useCase.getClass();
           bannerCells = CollectionsKt.plus(CuprumBannerMapper.mapBanners(banners), CuprumBannersDescriptionCell.INSTANCE);
        }

        BannersState.Content content = new BannersState.Content(bannerCells);
        bannersModel.getBannersSubject().setValue(content);
        return;
    }
}

package unnamed;

import io.reactivex.functions.Consumer;
import java.time.LocalDateTime;
import java.util.Iterator;
import java.util.List;

/** Marks the first banner not yet shown as shown through the banner API of a ConfigurableBannerRepositoryImpl (moved out of ActionConsumer4, case 5). */
public final class BannerShownConsumer implements Consumer {

    public final Object target;

    public BannerShownConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        ConfigurableBannerRepositoryImpl this_5 = (ConfigurableBannerRepositoryImpl) this.target;
        Iterable banners = (List) obj;
        // first banner that has not been shown yet
        Iterator iterator = banners.iterator();
        Object candidate;
        // When the list is empty or every banner is already shown, candidate ends as null
        // and no state update is sent.
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (((ExtraInfo) candidate).shown);
        ExtraInfo banner = (ExtraInfo) candidate;
        if (banner != null) {
            long bannerId = banner.id;
            LocalDateTime time = LocalDateTime.now();
            // The update is stamped with the time the callback runs, not the time the
            // banner was shown.
            BannerStateUpdate update = new BannerStateUpdate(time, null, 2);
            CompletableTask task = this_5.api.updateBannerState(this_5.session.getUserId(),
                    bannerId, update).doOnError(new LoggingConsumer(1));
            new SilentSubscriber(task).subscribe();
        }
        return;
    }
}

package unnamed

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Exposes view parameters per position; bottomParams is null when there is no banner to show.
 */
interface ParamsSource {
    val startParams: Completable
    val endParams: Single<Boolean>
    val bottomParams: AnnouncementBannerModel?
}

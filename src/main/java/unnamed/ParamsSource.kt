package unnamed

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Exposes view parameters per position; implementers must return non-null values.
 */
interface ParamsSource {
    val startParams: Completable
    val endParams: Single<Boolean>
    val bottomParams: AnnouncementBannerModel
}

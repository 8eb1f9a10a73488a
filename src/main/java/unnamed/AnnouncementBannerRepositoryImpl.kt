/*
 * Fetches the announcement banner once, saves it in bannerStorage and serves it from there.
 * startParams runs the fetch, endParams reports whether an enabled, unviewed banner is stored, and
 * bottomParams hands that banner out once by saving it back as viewed.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableCache
import renrerel.kotlin.rx.retryAttemptsSingle
import ru.syrivel.lk.data.onboarding.api.AnnouncementBannerApiService

class AnnouncementBannerRepositoryImpl(
    private val apiService: AnnouncementBannerApiService,
    @JvmField val bannerStorage: BannerStorage,
    private val errorReporter: BannerMapper
) : ParamsSource {

    /**
     * Shared fetch. It is reset to null on error, so the next startParams access starts a new
     * request.
     */
    var cachedBanner: CompletableCache? = null

    override val bottomParams: AnnouncementBannerModel? get() {
        val previousState: AnnouncementBannerModel = bannerStorage.getBanner()
        // The banner is returned only if it is enabled and unviewed. For example, enabled with
        // viewed=false returns the banner, and the next call sees viewed=true and returns null.
        val nextState = if (previousState.isEnabled && previousState.viewed.not()) previousState else null
        val clearedViewState = AnnouncementBannerModel(
            isEnabled = previousState.isEnabled,
            message = previousState.message,
            isShowLink = previousState.isShowLink,
            linkText = previousState.linkText,
            linkUrl = previousState.linkUrl,
            viewed = true
        )
        // The banner is written back on every read, even when null is returned, so each stored
        // banner comes out of bottomParams at most once.
        bannerStorage.setBanner(clearedViewState)
        return nextState
    }

    override val endParams: Single<Boolean> get() {
        val banner: AnnouncementBannerModel = bannerStorage.getBanner()
        return Single.just(banner.isEnabled && banner.viewed.not())
    }

    override val startParams: Completable get() {
        // CompletableCache subscribes upstream only for its first subscriber and replays
        // completion or error to later ones.
        return cachedBanner ?: CompletableCache(
            apiService.getInfoBanner()
                .retryAttemptsSingle(2, 2L)
                .map(errorReporter)
                .flatMap(AnnouncementBannerMapper)
                .doOnSuccess { banner -> bannerStorage.setBanner(banner) }
                .doOnError { cachedBanner = null }
                .ignoreElement()
        ).also { cachedBanner = it }
    }

    /**
     * Present values pass on as Single.just, and absent ones become ResultFactory.failure rather
     * than a stored banner.
     */
    object AnnouncementBannerMapper : Function<Optional<AnnouncementBannerModel>, SingleSource<AnnouncementBannerModel>> {
        override fun apply(optional: Optional<AnnouncementBannerModel>): SingleSource<AnnouncementBannerModel> {
            return if (optional.hasValue()) {
                val banner: AnnouncementBannerModel = optional.value as AnnouncementBannerModel
                Single.just(banner)
            } else {
                ResultFactory.failure("Optional value is null")
            }
        }
    }
}

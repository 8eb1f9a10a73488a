package unnamed

import io.reactivex.internal.operators.completable.CompletableCache
import renrerel.kotlin.rx.retryAttemptsSingle
import ru.syrivel.lk.data.onboarding.api.AnnouncementBannerApiService

class AnnouncementBannerRepositoryImpl(
    private val apiService: AnnouncementBannerApiService,
    private val bannerStorage: BannerStorage,
    private val errorReporter: BannerMapper
) : ParamsSource {

    private var cachedBanner: CompletableCache? = null

    override fun getBottomParams(): AnnouncementBannerModel? {
        val previousState: AnnouncementBannerModel = bannerStorage.getBanner()
        // Only a visible, not-yet-viewed banner is returned; otherwise the result is null.
        val nextState = if (previousState.visible && previousState.viewed.not()) previousState else null
        val clearedViewState = AnnouncementBannerModel(
            visible = previousState.visible,
            message = previousState.message,
            showLink = previousState.showLink,
            linkText = previousState.linkText,
            linkUrl = previousState.linkUrl,
            viewed = true
        )
        // Saved as viewed on every call, even when null is returned, so the banner is handed out
        // at most once.
        bannerStorage.setBanner(clearedViewState)
        return nextState
    }

    override fun getEndParams(): EndViewParams<Boolean> {
        val banner: AnnouncementBannerModel = bannerStorage.getBanner()
        return ResultHandler.of(banner.visible && banner.viewed.not())
    }

    override fun getStartParams(): Completable {
        // The cached request is shared by repeat callers, and an error clears the cache so the
        // next call retries.
        return cachedBanner ?: CompletableCache(
            apiService.getInfoBanner()
                .retryAttemptsSingle(2, 2L)
                .map { response -> errorReporter.map(response) }
                .flatMap(AnnouncementBannerMapper)
                .doOnSuccess { banner -> bannerStorage.setBanner(banner) }
                .doOnError { cachedBanner = null }
                .ignoreElement()
        ).also { cachedBanner = it }
    }

    /**
     * An empty Optional becomes a failure, which errors the chain and drops the cache.
     */
    object AnnouncementBannerMapper : Function<Optional<AnnouncementBannerModel>, ResultHandler<AnnouncementBannerModel>> {
        override fun apply(optional: Optional<AnnouncementBannerModel>): ResultHandler<AnnouncementBannerModel> {
            return if (optional.hasValue()) {
                val banner: AnnouncementBannerModel = optional.value as AnnouncementBannerModel
                ResultHandler.of(banner)
            } else {
                ResultFactory.failure("Optional value is null")
            }
        }
    }
}

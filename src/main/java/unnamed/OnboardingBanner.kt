package unnamed

/** The start banner's text, as the start banner screens show it. */
class OnboardingBanner(@JvmField val text: String)

/** The start banner screens' access to the stored announcement banner. */
class OnboardingBannerUseCases(@JvmField val repository: StoredOnboardingBanner)

/** The stored announcement banner (BannerStorage) as the start banner: none while it is switched off or empty. */
class StoredOnboardingBanner(private val storage: BannerStorage) {
    fun getBanner(): OnboardingBanner? =
        storage.getBanner().takeIf { it.isEnabled && it.message.isNotEmpty() }?.let { OnboardingBanner(it.message) }
}

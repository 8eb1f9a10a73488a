/*
 * Persists one AnnouncementBannerModel as six separate preference entries and rebuilds it from
 * them. setBanner writes every field and getBanner reads each one back, so the model returned is
 * whatever was last set, field by field.
 */
package unnamed

class OnboardingBannerSource(
    preferences: SettingsStore,
) : BannerStorage {

    private val bannerText: CustomSharedPreferenceProperty<String> = preferences.getString(BANNER_NAME)

    private val isEnabled: CustomSharedPreferenceProperty<Boolean> = preferences.getBoolean(BANNER_IS_ENABLED_NAME, false)

    private val showLink: CustomSharedPreferenceProperty<Boolean> = preferences.getBoolean(BANNER_IS_SHOW_LINK_NAME, false)

    private val linkText: CustomSharedPreferenceProperty<String> = preferences.getString(BANNER_LINK_TEXT_NAME)

    private val linkUrl: CustomSharedPreferenceProperty<String> = preferences.getString(BANNER_LINK_URL_NAME)

    /**
     * Viewed defaults to true, so with nothing stored the banner counts as already seen, while
     * enabled and show-link default to false.
     */
    private val viewed: CustomSharedPreferenceProperty<Boolean> = preferences.getBoolean(BANNER_VIEWED_NAME, true)

    override fun setBanner(banner: AnnouncementBannerModel) {
        isEnabled.value = banner.isEnabled
        bannerText.value = banner.message
        showLink.value = banner.isShowLink
        linkText.value = banner.linkText
        linkUrl.value = banner.linkUrl
        viewed.value = banner.viewed
    }

    override fun getBanner(): AnnouncementBannerModel {
        return AnnouncementBannerModel(
            isEnabled = isEnabled.value,
            message = bannerText.value,
            isShowLink = showLink.value,
            linkText = linkText.value,
            linkUrl = linkUrl.value,
            viewed = viewed.value,
        )
    }

    /**
     * These strings are the stored keys; renaming one leaves the value saved under the old key
     * unread.
     */
    private companion object {
        private const val BANNER_NAME: String = "onboarding_banner"
        private const val BANNER_IS_ENABLED_NAME: String = "onboarding_banner_is_enabled"
        private const val BANNER_IS_SHOW_LINK_NAME: String = "onboarding_banner_is_show_link"
        private const val BANNER_LINK_TEXT_NAME: String = "onboarding_banner_link_text"
        private const val BANNER_LINK_URL_NAME: String = "onboarding_banner_link_url"
        private const val BANNER_VIEWED_NAME: String = "onboarding_banner_viewed"
    }
}

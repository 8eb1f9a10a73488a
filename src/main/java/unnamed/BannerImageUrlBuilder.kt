/*
 * Builds a banner's cached-image URL from the configured base URL and the numeric banner id, then
 * passes it through ColorSpaceUtils.fixDoubleSlashesInUrl.
 */
package unnamed

class BannerImageUrlBuilder(private val config: SettingsHolder) {

    fun buildImageUrl(bannerId: Long): String {
        return ColorSpaceUtils.fixDoubleSlashesInUrl(String.format("%1\$s/banner/banners/%2\$d/image/cashed", config.settings.url.toString(), bannerId))
    }
}

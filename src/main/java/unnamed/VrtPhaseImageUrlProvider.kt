/*
 * Builds a phase image URL from the settings base URL and the phase id, then passes it through
 * fixDoubleSlashesInUrl.
 */
package unnamed

class VrtPhaseImageUrlProvider(val source: SettingsHolder) : LabelProvider {
    override fun labelFor(id: Int): String {
        val url = "%1\$s/decision/vrt/phases/%2\$d/image".format(source.settings.url, id)
        return ColorSpaceUtils.fixDoubleSlashesInUrl(url)
    }
}

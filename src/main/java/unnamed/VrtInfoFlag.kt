package unnamed

/**
 * The stored VRT info flag (Toggle of CompletableSourceProvider): true until the dashboard has shown the
 * VRT info once (SecondaryStateFunction clears it).
 */
class VrtInfoFlag(settings: SettingsStore) : Toggle {

    private val showVrtInfo = settings.getBoolean("is_show_vrt_info", true)

    override fun get(): Boolean = showVrtInfo.value

    override fun setEnabled(enabled: Boolean) {
        showVrtInfo.value = enabled
    }
}

/*
 * Keeps whether bonus info is shown in a boolean preference, reading and writing it through the
 * BooleanHolder contract.
 */
package unnamed

class BonusInfoPreference(preferencesAdapter: PreferencesStore) : BooleanHolder {
    /**
     * The key "is_show_bonus_info" defaults to true, so the info shows until it is set to false.
     */
    @JvmField
    val showBonusInfo = preferencesAdapter.getBoolean("is_show_bonus_info", true)

    override fun get(): Boolean {
        return showBonusInfo.value
    }

    override fun set(value: Boolean) {
        showBonusInfo.value = value
    }
}
